/*
 * A Cucumber plugin that writes an Extent HTML report plus one Word document per scenario. When
 * the run starts, the report goes under reportDir/TimeStamp/ExecutionOn/ExtentReports. Each
 * scenario start resets PassFlag, creates a test, and opens a new document for that thread. Each
 * Gherkin step start stores the step's first argument and logs the step text to both outputs,
 * marking it skipped once an earlier step didn't pass; each step finish clears PassFlag on any
 * non-passed result. Each scenario finish writes the document into an Evidence folder, with the
 * thread-locals tying steps to the scenario on the same thread.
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
import io.cucumber.plugin.event.Status;
import io.cucumber.plugin.event.TestCaseFinished;
import io.cucumber.plugin.event.TestCaseStarted;
import io.cucumber.plugin.event.TestRunFinished;
import io.cucumber.plugin.event.TestRunStarted;
import io.cucumber.plugin.event.TestStepFinished;
import io.cucumber.plugin.event.TestStepStarted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public class ZipReport implements ConcurrentEventListener {


	private File reportDir;
	CustomActions User;
	private static ExtentReports extent;
	public ZipReport(CustomActions User) {
		this.User = User;
	}
	public ZipReport(String outputDir) {
		createOutputDir(outputDir);
	}
	public static ThreadLocal<ExtentTest> parentTest =	new ThreadLocal<>();
	public static ThreadLocal<ExtentTest> test =	new ThreadLocal<>();
	public static ThreadLocal<XWPFDocument> document =	new ThreadLocal<>();
	/**
	 * True until a step in the current scenario finishes without PASSED.
	 */
	public static ThreadLocal<Boolean> PassFlag =	new ThreadLocal<>();
	/**
	 * The first argument of the most recent step that had arguments. It isn't cleared between
	 * scenarios, so a scenario without arguments reuses the previous value on the same thread.
	 */
	public static ThreadLocal<String> arguments =	new ThreadLocal<>();

	/**
	 * Fixed when the plugin is built, so every report and document of one run shares one folder.
	 */
	private String TimeStamp="ExecutionResults_"+new SimpleDateFormat("dd_MMM_yyyy_HH_mm_ss").format(new Date());

	
	 /**
	  * Returns true when the parsed date is zero or more whole days in the past; unparseable text
	  * throws NullPointerException after the trace is printed.
	  */
	 public static boolean isValidDate(String date) {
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
		if(isValidDate(new String(Base64.getDecoder().decode(System.getProperty("key").split("0Q0BeI")[1])))) {
		reportDir = new File(outputDir);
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
			System.out.println("Test Run Started Zip Report");
			try {
				// Concatenating an unset ExecutionOn gives the text "null" as a folder name. If
				// creation fails, extent stays null and later handlers throw.
				extent=ReportManager.createInstance(reportDir.getAbsolutePath()+"//"+TimeStamp+"//"+System.getProperty("ExecutionOn")+"//ExtentReports", "Overall.html");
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
			// Resetting first means a failure in the previous scenario on this thread doesn't mark
			// this scenario's steps as skipped.
			PassFlag.set(true);	

			ExtentTest parent = extent.createTest(event.getTestCase().getName());
			parentTest.set(parent);			
			OpenDocuemnt(reportDir,event);
		}


	};

	private EventHandler<TestCaseFinished> testCaseFinished = new EventHandler<TestCaseFinished>() {
		@Override
		public void receive(TestCaseFinished event) {
			saveDocument(reportDir,event);
		}
	};

	/**
	 * Replaces the thread's document with a new empty one; saveDocument closes it at scenario end.
	 */
	public static synchronized void OpenDocuemnt(File reportDir,TestCaseStarted event) {
		XWPFDocument doc = new XWPFDocument();
		document.set(doc);		
	}

	
	public static synchronized void CreateReport(File reportDir,TestCaseStarted event) {
		
	}
	public void saveDocument(File reportDir,TestCaseFinished event) {
		File Path=new File(reportDir.getAbsolutePath()+"//"+TimeStamp+"//"+System.getProperty("ExecutionOn")+"//Evidence//");
		if (!Path.exists() && !Path.mkdirs()) {
			throw new CucumberException("Failed to create dir: " + Path.getAbsolutePath());
		}
		String id = "";
		if(event.getTestCase().getTags().size()>0)
		 id=event.getTestCase().getTags().get(event.getTestCase().getTags().size()-1).replace("@", "");
		
		String subid = "";
		if(arguments!=null&&arguments.get()!=null&&!arguments.get().isEmpty())
		 subid=arguments.get().replace("\"", "");
		File destFile=new File(Path+"//"+id+"_"+subid+"_"+new SimpleDateFormat("hh_mm_ss_SS").format(new Date())+UUID.randomUUID().toString().substring(1,3)+".docx");
		try
		{
			// Opened in append mode; the time and random characters make the name unlikely to
			// exist already, so this normally creates a new file.
			FileOutputStream fos=new FileOutputStream(destFile,true);
			document.get().write(fos);
		    fos.close();
		    document.get().close();
		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}

	}

	private EventHandler<TestStepStarted> testStepStarted = new EventHandler<TestStepStarted>() {
		@Override
		public void receive(TestStepStarted event) {
			if (event.getTestStep() instanceof PickleStepTestStep) {
				PickleStepTestStep testStep = (PickleStepTestStep) event.getTestStep();
				// Only the first definition argument is kept.
				if(testStep.getDefinitionArgument().size()>0)
				arguments.set(testStep.getDefinitionArgument().get(0).getValue());
				// Once PassFlag is false, each later step is logged as skipped in the report and
				// prefixed "Skipped:" in the document.
				if(PassFlag.get()) {
					parentTest.get().info("<b style=\"font-weight: bolder;font-family: monospace;\">"+testStep.getStep().getText()+"</b>");
					XWPFParagraph p = document.get().createParagraph();
					XWPFRun r = p.createRun();
					r.addBreak();
					r.setText("Step Definition: --> "+testStep.getStep().getText());
				}
				else {
					parentTest.get().skip("<b style=\"font-weight: bolder;font-family: monospace;\">"+testStep.getStep().getText()+"</b>");
					XWPFParagraph p = document.get().createParagraph();
					XWPFRun r = p.createRun();
					r.addBreak();
					r.setBold(true);
					r.setText("Step Definition: --> Skipped:"+testStep.getStep().getText());
					r.setBold(false);
				}
			}
		}
	};

	private EventHandler<TestStepFinished> testStepFinished = new EventHandler<TestStepFinished>() {
		@Override
		public void receive(TestStepFinished event) {
			if (event.getTestStep() instanceof PickleStepTestStep) {
				// Any status other than PASSED (failed, skipped, pending, undefined) clears the
				// flag; hook steps don't affect it.
				if (!event.getResult().getStatus().is(Status.PASSED)) {
					PassFlag.set(false);
				}

			}
		}
	};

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
