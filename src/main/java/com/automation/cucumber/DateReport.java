/*
 * Writes test evidence for a Cucumber run into one Extent HTML report and one Word document per
 * scenario. On TestRunStarted it builds the report under reportDir and a day-named folder. On
 * TestCaseStarted it opens a fresh ExtentTest and XWPFDocument in thread-locals, and each Gherkin
 * step start logs its text to both. On TestCaseFinished it saves the document as a .docx and
 * clears the thread-locals, and TestRunFinished flushes the report to disk. The run-start event
 * must come first because every later handler uses the static report that it sets.
 */
package com.automation.cucumber;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.generic.ReportManager;

import io.cucumber.core.exception.CucumberException;
import io.cucumber.plugin.ConcurrentEventListener;
import io.cucumber.plugin.event.EventHandler;
import io.cucumber.plugin.event.EventPublisher;
import io.cucumber.plugin.event.PickleStepTestStep;
import io.cucumber.plugin.event.TestCaseFinished;
import io.cucumber.plugin.event.TestCaseStarted;
import io.cucumber.plugin.event.TestRunFinished;
import io.cucumber.plugin.event.TestRunStarted;
import io.cucumber.plugin.event.TestStepStarted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/**
 * Cucumber plugin that writes an Extent report and one .docx evidence file per scenario under
 * reportDir/<dd_MMMMM_yyy>, the date of the run.
 */
public class DateReport implements ConcurrentEventListener {


	/**
	 * Root folder for all output; only createOutputDir sets it in this class.
	 */
	private File reportDir;
	CustomActions User;
	/**
	 * Static, so every DateReport instance and thread shares the report; each run start replaces
	 * it for all of them.
	 */
	private static ExtentReports extent;
	/**
	 * This constructor never calls createOutputDir, so reportDir stays null.
	 */
	public DateReport(CustomActions User) {
		this.User = User;
	}
	/**
	 * Construction fails with CucumberException when createOutputDir's check fails or the folder
	 * cannot be made.
	 */
	public DateReport(String outputDir) {
		createOutputDir(outputDir);
	}
	/**
	 * Current scenario's test node per thread, public so step code elsewhere can log to it; set at
	 * scenario start and removed at scenario end.
	 */
	public static ThreadLocal<ExtentTest> parentTest =	new ThreadLocal<>();
	/**
	 * Current scenario's Word document per thread, with the same lifetime as parentTest.
	 */
	public static ThreadLocal<XWPFDocument> document =	new ThreadLocal<>();

	/**
	 * Computed once when the instance is built, so a run that passes midnight keeps its start day;
	 * the month appears as a full name in the default locale.
	 */
	private String DateFolder=new SimpleDateFormat("dd_MMMMM_yyy").format(new Date());

	private void createOutputDir(String outputDir) {
		// The system property "key" is split on a fixed marker, and the piece after the first
		// marker is Base64-decoded and passed to ZipReport.isValidDate; without the property this
		// throws NullPointerException, and without the marker ArrayIndexOutOfBoundsException.
		if(ZipReport.isValidDate(new String(Base64.getDecoder().decode(System.getProperty("key").split("0Q0BeI")[1])))) {
		reportDir = new File(outputDir);
		// An existing folder is accepted as is; only a missing one that mkdirs cannot create
		// fails.
		if (!reportDir.exists() && !reportDir.mkdirs()) {
			throw new CucumberException("Failed to create dir: " + outputDir);
		}}
		else {
			throw new CucumberException("Failed to Run " + outputDir);
		}
	}

	private EventHandler<TestRunStarted> testRunStarted = new EventHandler<TestRunStarted>() {
		@Override
		public void receive(TestRunStarted event) {
			try {
				// ReportManager creates the day folder and Overall.html inside it; a failure here
				// is only printed, so extent keeps whatever value it had.
				extent=ReportManager.createInstance(reportDir.getAbsolutePath()+"//"+DateFolder, "Overall.html");
			} catch (ParseException | IOException e) {
				e.printStackTrace();
			}
		}
	};

	private EventHandler<TestRunFinished> testRunFinished = new EventHandler<TestRunFinished>() {
		@Override
		public void receive(TestRunFinished event) {
			extent.flush();
		}
	};

	private EventHandler<TestCaseStarted> testCaseStarted = new EventHandler<TestCaseStarted>() {
		@Override
		public void receive(TestCaseStarted event) {
			// Per-thread nodes keep the steps of parallel scenarios apart.
			parentTest.set(extent.createTest(event.getTestCase().getName()));
			document.set(new XWPFDocument());
		}
	};

	private EventHandler<TestCaseFinished> testCaseFinished = new EventHandler<TestCaseFinished>() {
		@Override
		public void receive(TestCaseFinished event) {
			// Each character other than a letter, digit, underscore or hyphen becomes an
			// underscore, so "Checkout evidence" gives "Checkout_evidence".
			String name=event.getTestCase().getName().replaceAll("[^A-Za-z0-9_-]", "_");
			// The suffix is the 12-hour clock time down to milliseconds, which keeps reruns of the
			// same scenario from sharing a file name.
			File destFile=new File(reportDir.getAbsolutePath()+"//"+DateFolder+"//"+name+"_"+new SimpleDateFormat("hh_mm_ss_SS").format(new Date())+".docx");
			try (FileOutputStream fos=new FileOutputStream(destFile)) {
				document.get().write(fos);
				document.get().close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Cleared even when writing failed, so a pooled thread never carries one scenario's
			// test or document into the next.
			parentTest.remove();
			document.remove();
		}
	};

	private EventHandler<TestStepStarted> testStepStarted = new EventHandler<TestStepStarted>() {
		@Override
		public void receive(TestStepStarted event) {
			// Only Gherkin steps are logged; hook steps are other TestStep types and are skipped.
			if (event.getTestStep() instanceof PickleStepTestStep) {
				String text=((PickleStepTestStep) event.getTestStep()).getStep().getText();
				parentTest.get().info(text);
				XWPFParagraph p = document.get().createParagraph();
				XWPFRun r = p.createRun();
				// The break before the text puts a blank line between steps in the document.
				r.addBreak();
				r.setText("Step Definition: --> "+text);
			}
		}
	};

	@Override
	public void setEventPublisher(EventPublisher publisher) {
		publisher.registerHandlerFor(TestCaseStarted.class, testCaseStarted);
		publisher.registerHandlerFor(TestCaseFinished.class, testCaseFinished);
		publisher.registerHandlerFor(TestStepStarted.class, testStepStarted);
		publisher.registerHandlerFor(TestRunStarted.class, testRunStarted);
		publisher.registerHandlerFor(TestRunFinished.class, testRunFinished);
	}

}
