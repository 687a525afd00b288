package com.automation.enumerations;

/**
 * The browsers that DriverManager starts.
 */
public enum BrowserType {
	CHROME
}
