/*
 * A Cucumber plugin that writes an Extent HTML report for API scenarios. The String constructor
 * runs the same key-and-date check as Executor and creates the output directory only when it
 * passes. When the run starts, extent.html is created in that directory. Each scenario start
 * creates a test and stores it in the thread-local parentTest, and each Gherkin step start logs
 * the step text; the run end flushes the report. The static Info, Pass, Fail, Skip and Error
 * helpers write to the current thread's test, so they work only after TestCaseStarted on that
 * thread.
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
import io.cucumber.plugin.event.TestStepFinished;
import io.cucumber.plugin.event.TestStepStarted;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.ResponseBody;

public class APIReport implements ConcurrentEventListener {


	private File reportDir;
	CustomActions User;
	private static ExtentReports extent;
	/**
	 * Stores only User; reportDir stays null with this constructor, and testRunStarted reads it.
	 */
	public APIReport(CustomActions User) {
		this.User = User;
	}
	public APIReport(String outputDir) {
		createOutputDir(outputDir);
	}
	/**
	 * Holds the current scenario's test for each thread. It is set in testCaseStarted, so helpers
	 * called on a thread without a started scenario get null and throw NullPointerException.
	 */
	public static ThreadLocal<ExtentTest> parentTest =	new ThreadLocal<>();

	/**
	 * Synchronized on the class, so concurrent scenario threads write to the report one at a time.
	 */
	public static synchronized void Info(String details){
		parentTest.get().info(details);

	}
	/**
	 * Joins each header as name:value followed by </br>; Accept and Host give
	 * "Accept:application/json</br>Host:h</br>". For a repeated name, headers.get returns only the
	 * last value.
	 */
	public static synchronized void Info(Headers headers){
		String text="";
	    for (String header : headers.names()) {
	    	text=text+(header + ":" + headers.get(header));
	    	text=text+"</br>";
	    }
		parentTest.get().info(text);

	}
	/**
	 * string() reads the whole body and consumes it, so it can't be read again afterwards; a read
	 * failure is rethrown unchecked.
	 */
	public static synchronized void Info(ResponseBody details){
		try {
			parentTest.get().info(details.string());
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	public static synchronized void Pass(String details){
		parentTest.get().pass(details);

	}
	public static synchronized void Fail(String details){
		parentTest.get().fail(details);

	}
	public static synchronized void Skip(String details){
		parentTest.get().skip(details);

	}
	public static synchronized void Error(String details){
		parentTest.get().error(details);

	}

	/**
	 * Returns true when the date is zero or more whole days in the past: a date one day ahead
	 * gives -1 and false. Unparseable text leaves LicenseDate null and throws
	 * NullPointerException.
	 */
	private static boolean isValidDate(String date) {
		boolean flag = false;
		Date LicenseDate = null;
		try {
			LicenseDate=new SimpleDateFormat(String.valueOf("dd_MMMMM_yyy")).parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date CurrentDate=new Date();	
		long diffDays = (CurrentDate.getTime() - LicenseDate.getTime()) / (24 * 60 * 60 * 1000);
		if(Integer.parseInt(String.valueOf(diffDays))>=0)
			flag=true;
		else
			flag=false;
		return flag;
	}

	private void createOutputDir(String outputDir) {
		// Decodes the key as Executor does; a failed check throws CucumberException instead of
		// creating the directory.
		if(isValidDate(new String(Base64.getDecoder().decode(System.getProperty("key").split("0Q0BeI")[1])))) {
		reportDir = new File(outputDir);
		// An existing directory is reused; mkdirs also creates missing parent directories.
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
				// If creation fails, the trace is printed and extent stays null, so the later
				// handlers throw.
				extent=ReportManager.createInstance(reportDir.getAbsolutePath(), "extent.html");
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

			// Prints each of the scenario's tags to standard output.
			for (String tag : event.getTestCase().getTags()) {
				System.out.println(tag);
			}

			ExtentTest parent = extent.createTest(event.getTestCase().getName());
			parentTest.set(parent);			
		}


	};

	private EventHandler<TestCaseFinished> testCaseFinished = new EventHandler<TestCaseFinished>() {
		@Override
		public void receive(TestCaseFinished event) {
		}
	};

	private EventHandler<TestStepStarted> testStepStarted = new EventHandler<TestStepStarted>() {
		@Override
		public void receive(TestStepStarted event) {
			// Only Gherkin steps are logged; hook steps are other TestStep types.
			if (event.getTestStep() instanceof PickleStepTestStep) {
				PickleStepTestStep testStep = (PickleStepTestStep) event.getTestStep();

				parentTest.get().info(testStep.getStep().getText());	
			}
		}
	};

	private EventHandler<TestStepFinished> testStepFinished = new EventHandler<TestStepFinished>() {
		@Override
		public void receive(TestStepFinished event) {
			if (event.getTestStep() instanceof PickleStepTestStep) {
				
	

			}
		}
	};

	/**
	 * extent is created on TestRunStarted, so that event must reach this plugin before any
	 * TestCaseStarted.
	 */
	@Override
	public void setEventPublisher(EventPublisher publisher) {
		publisher.registerHandlerFor(TestCaseStarted.class, testCaseStarted);
		publisher.registerHandlerFor(TestCaseFinished.class, testCaseFinished);
		publisher.registerHandlerFor(TestStepStarted.class, testStepStarted);
		publisher.registerHandlerFor(TestStepFinished.class, testStepFinished);
		publisher.registerHandlerFor(TestRunStarted.class, testRunStarted);
		publisher.registerHandlerFor(TestRunFinished.class, testRunFinished);	


	}

}
