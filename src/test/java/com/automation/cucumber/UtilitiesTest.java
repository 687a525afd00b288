/*
 * Tests CustomActions helpers that need no browser or device. One test checks LoadProperties,
 * which copies a configuration file found under user.dir into system properties and throws on a
 * missing file. The other checks date formatting, random value ranges and null-to-blank
 * conversion.
 */
package com.automation.cucumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilitiesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit makes a new test instance per test method, so each test gets its own CustomActions.
	 */
	private final CustomActions actions = new CustomActions();

	@Test
	public void loadPropertiesCopiesTheConfigurationIntoSystemProperties() throws Exception {
		String userDir = System.getProperty("user.dir");
		// LoadProperties with "Web" reads from src/web/resources/Configurations under user.dir,
		// which is pointed at the temporary root below.
		File config = new File(tmp.getRoot(), "src/web/resources/Configurations/qa.properties");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "UtilitiesTestHost=qa.example\nUtilitiesTestRetries=3\n".getBytes());
		System.setProperty("user.dir", tmp.getRoot().getPath());
		try {
			actions.LoadProperties("Web", "qa.properties");
			assertEquals("qa.example", System.getProperty("UtilitiesTestHost"));
			assertEquals("3", System.getProperty("UtilitiesTestRetries"));
			// A missing file is not ignored; FileNotFoundException reaches the caller.
			assertThrows(FileNotFoundException.class, () -> actions.LoadProperties("Web", "missing.properties"));
		} finally {
			System.setProperty("user.dir", userDir);
		}
	}

	@Test
	public void dateFormatAndRandomValuesAndNullToBlank() throws Exception {
		Locale locale = Locale.getDefault();
		// English locale so the short month name is English; the original locale comes back in
		// finally.
		Locale.setDefault(Locale.ENGLISH);
		try {
			assertEquals("05 Mar 2024", actions.DateFormatMethod("20240305"));
		} finally {
			Locale.setDefault(locale);
		}
		// 50 draws of randomInt(3) must all lie from 0 up to 2.
		for (int i = 0; i < 50; i++) {
			int value = actions.randomInt(3);
			assertTrue(value >= 0 && value < 3);
		}
		assertTrue(actions.randomAlphaNumeric(12).matches("[A-Za-z0-9]{12}"));
		assertTrue(actions.randomAlphabets(8).matches("[A-Za-z]{8}"));
		assertEquals("", actions.ConvertNullToBlank(null));
		assertEquals("kept", actions.ConvertNullToBlank("kept"));
	}
}
