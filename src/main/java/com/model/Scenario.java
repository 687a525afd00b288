package com.model;

import java.util.List;

/**
 * One scenario of the TestCases sheet, with its test cases in sheet order.
 */
public class Scenario {
	private String id;
	private String name;
	private List<TestCase> testcases;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public List<TestCase> getTestcases() {
		return testcases;
	}
	public void setTestcases(List<TestCase> testcases) {
		this.testcases = testcases;
	}
}
