package com.generic;

import com.automation.enumerations.BrowserType;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Starts a local WebDriver for a BrowserType. Chrome runs Debian's headless chromium through
 * /usr/bin/chromedriver; the system properties webdriver.chrome.driver and chrome.binary point
 * them elsewhere.
 */
public class DriverManager {
	private BrowserType browser;

	public DriverManager(BrowserType browser) {
		this.browser = browser;
	}

	public WebDriver getDriver() {
		if (browser != BrowserType.CHROME) {
			throw new IllegalArgumentException("Unsupported browser: " + browser);
		}
		if (System.getProperty("webdriver.chrome.driver") == null) {
			System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		}
		ChromeOptions options = new ChromeOptions();
		options.setBinary(System.getProperty("chrome.binary", "/usr/bin/chromium"));
		// --no-sandbox is needed when running as root; the others keep chromium off the network.
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--window-size=1280,800",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--no-first-run", "--disable-quic");
		return new ChromeDriver(options);
	}
}
