/*
 * Holds one test case's id, name, test data key and sheet, and its keywords; every field starts
 * null, and each getter returns what its setter last stored.
 */
package com.model;

import java.util.List;

/**
 * One row of the TestCases sheet and the keywords that the TestKeywords sheet gives it.
 */
public class TestCase {
	private String id;
	private String name;
	private String testDataKey;
	private String testDataSheet;
	/**
	 * Stored by reference, so later changes to the caller's list show through getTestkeywords.
	 */
	private List<TestKeyword> testkeywords;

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

	public String getTestDataKey() {
		return testDataKey;
	}
	public void setTestDataKey(String testDataKey) {
		this.testDataKey = testDataKey;
	}

	public String getTestDataSheet() {
		return testDataSheet;
	}
	public void setTestDataSheet(String testDataSheet) {
		this.testDataSheet = testDataSheet;
	}

	public List<TestKeyword> getTestkeywords() {
		return testkeywords;
	}
	public void setTestkeywords(List<TestKeyword> testkeywords) {
		this.testkeywords = testkeywords;
	}
}
