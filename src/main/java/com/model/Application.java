package com.model;

import java.util.List;

/**
 * The application loaded from DriverDB.xlsx: its name and its scenarios in sheet order.
 */
public class Application {
	private String name;
	private List<Scenario> scenarios;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public List<Scenario> getScenarios() {
		return scenarios;
	}
	public void setScenarios(List<Scenario> scenarios) {
		this.scenarios = scenarios;
	}
}
