package com.model;

/**
 * One keyword of a test case: the method name to call, the test data key and sheet of its test
 * case, and the status set when it fails.
 */
public class TestKeyword {
	private String name;
	private String datakey;
	private String datasheet;
	private String status;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getDatakey() {
		return datakey;
	}
	public void setDatakey(String datakey) {
		this.datakey = datakey;
	}

	public String getDatasheet() {
		return datasheet;
	}
	public void setDatasheet(String datasheet) {
		this.datasheet = datasheet;
	}

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
