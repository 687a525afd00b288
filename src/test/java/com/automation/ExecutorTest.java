/*
 * Tests Executor's date check and its refusal to run without a key, the folder and file that
 * ReportManager writes, and ExecutionListener's console output. The nested Small class is a
 * fixture with one passing, one failing and one skipped test. Executor and JUnitCore run Small
 * here, so Small's results drive the expected counts.
 */
package com.automation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.aventstack.extentreports.ExtentReports;
import com.evdenia.ExecutionListener;
import com.generic.ReportManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;
import org.junit.runner.notification.RunNotifier;

public class ExecutorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Formats the moment a given number of 24-hour days ago in the pattern DateReport uses for its
	 * folders; for 180 that is 180 × 86,400,000 ms back.
	 */
	private static String daysAgo(int days) {
		return new SimpleDateFormat("dd_MMMMM_yyy").format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
	}

	@Test
	public void isValidDateNeedsAtLeast180Days() {
		assertTrue(Executor.isValidDate(daysAgo(180)));
		assertFalse(Executor.isValidDate(daysAgo(179)));
	}

	@Test
	public void runWithoutKeyRefusesBeforeReadingTheWorkbook() {
		System.clearProperty("key");
		assertThrows(NullPointerException.class, () -> new Executor(Small.class).run(new RunNotifier()));
	}

	@Test
	public void reportManagerCreatesFolderAndWritesReportOnFlush() throws Exception {
		File folder = new File(tmp.getRoot(), "Results/App/scenario");
		ExtentReports extent = ReportManager.createInstance(folder.getPath(), "Overall_Summary_Report.html");
		extent.createTest("Scenario Id 7").pass("keyword passed");
		extent.flush();
		String html = new String(Files.readAllBytes(new File(folder, "Overall_Summary_Report.html").toPath()), "UTF-8");
		assertTrue(html.contains("Scenario Id 7"));
		assertTrue(html.contains("keyword passed"));
	}

	public static class Small {
		@Test
		public void passes() {
		}
		@Test
		public void fails() {
			throw new AssertionError("boom");
		}
		@Test
		public void skips() {
			// A failed assumption counts as skipped, not failed, which gives the 1/1/1 split
			// asserted below.
			Assume.assumeTrue(false);
		}
	}

	@Test
	public void executionListenerPrintsProgressAndSummary() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Autoflush PrintStream into a buffer; the finally block restores the real System.out even
		// when the run throws.
		System.setOut(new PrintStream(buffer, true));
		try {
			JUnitCore core = new JUnitCore();
			core.addListener(new ExecutionListener());
			core.run(Small.class);
		} finally {
			System.setOut(out);
		}
		String printed = buffer.toString();
		assertTrue(printed, printed.contains("Number of tests to execute : 3"));
		assertTrue(printed, printed.contains("########### Executing :passes"));
		assertTrue(printed, printed.contains("########### Execution failed : fails("));
		assertTrue(printed, printed.contains("Tests Executed  : 3"));
		assertTrue(printed, printed.contains("Tests Passed    : 1"));
		assertTrue(printed, printed.contains("Tests Failed    : 1"));
		assertTrue(printed, printed.contains("Tests Skipped   : 1"));
	}
}
