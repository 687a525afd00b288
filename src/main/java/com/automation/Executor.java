/*
 * A JUnit runner that checks a date carried in the key system property. If the check passes, it
 * loads an application of scenarios, test cases and keywords, and runs each keyword by reflection
 * as a same-named method on the test class. Results go to JUnit notifications and to one Extent
 * HTML report per scenario. The static extent field is replaced when each scenario starts and
 * flushed when it ends. proceedFlag, reset per scenario, decides whether later test cases run or
 * are reported as skipped after a keyword fails.
 */
package com.automation;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.generic.ReportManager;
import com.evdenia.ExecutionListener;
import com.model.Application;
import com.model.Scenario;
import com.model.TestCase;
import com.model.TestKeyword;
import com.service.DriverService;
import com.lannoRa.DriverServiceImpl;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.junit.runner.Description;
import org.junit.runner.Runner;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;

public class Executor extends Runner {
	private Class<?> testClass;

	public Executor(Class<?> testClass) {
		this.testClass = testClass;
	}

	/**
	 * Prints a key made of Base64 of the first text, then the fixed separator, then Base64 of the
	 * date text; run splits on that same separator and decodes the piece at index 1.
	 */
	public static void Generate() throws Exception {
		String name = "!@#";
		String date = "28_February_2021";
		String encryptedString = null;
		String encryptedString2 = null;
		encryptedString = Base64.getEncoder().encodeToString(name.getBytes());

		encryptedString2 = Base64.getEncoder().encodeToString(date.getBytes());

		String Encoded = encryptedString+"0Q0BeI"+encryptedString2;
		System.out.println(Encoded);
	}
	/**
	 * Parses the text with the pattern dd_MMMMM_yyy and returns true when at least 180 whole days
	 * have passed since then: 200 days ago gives true, 10 days ago gives false. If parsing fails,
	 * the trace is printed, LicenseDate stays null and the subtraction throws
	 * NullPointerException.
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
		// Dividing by 86,400,000 ms truncates toward zero, so 36 hours counts as 1 day, and a date
		// in the future gives zero or a negative count.
		long diffDays = (CurrentDate.getTime() - LicenseDate.getTime()) / (24 * 60 * 60 * 1000);
		// parseInt of the long's text throws NumberFormatException if the count is outside int
		// range.
		if(Integer.parseInt(String.valueOf(diffDays))>=180)
			flag=true;
		else
			flag=false;

		return flag;}
	@Override
	public Description getDescription() {
		return Description.createTestDescription(testClass, "My runner description");
	}

	/**
	 * Report for the scenario now running; the constructor doesn't set it, and it stays null until
	 * the first scenario creates one.
	 */
	private static ExtentReports extent=null;

	public static ThreadLocal<ExtentTest> parentTest =	new ThreadLocal<>();

	@Override
	public void run(RunNotifier notifier) {
		// The key property is split on the fixed separator, and its second piece is Base64-decoded
		// into the date text. A missing property or a key without the separator throws here; a
		// failed check ends in the RuntimeException at the end of this method.
		if(isValidDate(new String(Base64.getDecoder().decode(System.getProperty("key").split("0Q0BeI")[1]))))
		{
		notifier.addListener(new ExecutionListener());
		DriverService driver=new DriverServiceImpl();
		// Execute must hold two colon-separated parts, passed as the first two arguments along
		// with "TestCases"; a value without a colon throws ArrayIndexOutOfBoundsException.
		Application application=driver.loadDriver((System.getProperty("Execute").split(":")[0]),System.getProperty("Execute").split(":")[1],"TestCases");
		application.setName(System.getProperty("ApplicationName"));
		for (Scenario scenario : application.getScenarios()) {
			try {
				// The report goes to user.dir/Results/ApplicationName/today's date/scenario
				// name/Overall_Summary_Report.html. If creation fails, the trace is printed and
				// extent keeps the previous scenario's report, or stays null on the first
				// scenario, so createTest below would throw.
				extent=ReportManager.createInstance( System.getProperty("user.dir")+"//Results//"+System.getProperty("ApplicationName")+"//"+new SimpleDateFormat("dd_MMMMM_yyy").format(new Date())+"//"+scenario.getName(),"Overall_Summary_Report.html");
			} catch (ParseException | IOException e) {
				e.printStackTrace();
			}
			// Reset for each scenario, so a failure only affects later test cases of the same
			// scenario.
			boolean proceedFlag = true;
			Description description = Description.createTestDescription(testClass,
					scenario.getName());

			notifier.fireTestSuiteStarted(description);

			for(int i = 0; i <scenario.getTestcases().size(); i++){			
				TestCase testcase=scenario.getTestcases().get(i);
				ExtentTest parent = extent.createTest("<b>Scenario Id:</b>"+scenario.getId()+" </br><b>Test Case Id:</b>"+testcase.getId(),"Scenario Name : "+scenario.getName()+"TestCase Name : "+testcase.getName());
				// A test case runs unless OnFailureSkipTestCase is exactly "Yes" and an earlier
				// keyword in this scenario failed. If the property is unset, every test case runs
				// even after failures.
				if(System.getProperty("OnFailureSkipTestCase")==null||!System.getProperty("OnFailureSkipTestCase").contentEquals("Yes")||proceedFlag) {
					description = Description.createTestDescription(testClass,
							testcase.getName());

					notifier.fireTestStarted(description);
					ExtentTest reportContext=null;
					for (TestKeyword testKeyword : testcase.getTestkeywords()) {
						try {
							reportContext=parent.createNode(testKeyword.getName());
							// getDeclaredMethod finds only methods declared directly on the test
							// class that take (TestKeyword, ExtentTest), not inherited ones. One
							// new instance is made for the lookup and another for the call, so
							// keyword methods can't share instance fields, and the class needs a
							// no-argument constructor.
							Method DynamicMethod = testClass.getConstructor().newInstance().getClass().getDeclaredMethod(testKeyword.getName(),new Class[]{TestKeyword.class,ExtentTest.class});
							DynamicMethod.invoke(testClass.getConstructor().newInstance(), testKeyword,reportContext);
						}
						catch(Exception e) {
							// Any error lands here: a missing method, a reflection error, or an
							// exception thrown by the keyword wrapped in
							// InvocationTargetException, which is why getCause is reported.
							description = Description.createTestDescription(testClass,
									"Found Exception "+e.getCause());
							Failure f=new Failure(description,e);
							reportContext.fail("Found Exception "+e.getCause());
							notifier.fireTestFailure(f);
							e.printStackTrace();
							testKeyword.setStatus("Failed");
							proceedFlag=false;
							// OnFailureExecutionMethods is a semicolon-separated list of method
							// names, each taking one TestKeyword. They are called in order, and
							// each one's exceptions are ignored, so one failing hook doesn't stop
							// the rest.
							if(System.getProperty("OnFailureExecutionMethods")!=null) {
								String[] OnFailureExecutionMethods=System.getProperty("OnFailureExecutionMethods").split(";");
								for (String each : OnFailureExecutionMethods) {
									try {
											System.out.println("Executing OnFailure Method "+each);
										Method DynamicMethod = testClass.getConstructor().newInstance().getClass().getDeclaredMethod(each,new Class[]{TestKeyword.class});
										DynamicMethod.invoke(testClass.getConstructor().newInstance(), testKeyword);
									}
									catch(Exception e1) {}
								}
							}	
						
							// Stops the remaining keywords of this test case after the first
							// failure.
							break;
						}  				 
					}	
					notifier.fireTestFinished(Description.createTestDescription(testClass,
							testcase.getName()));
				}
				else {
					// after a failure, report every remaining test case as skipped
					for(int j=i;j<scenario.getTestcases().size();j++) {
						// j starts at i, so the current test case is reported as skipped too; the
						// break after this loop ends the outer loop, since every remaining case is
						// already reported.
						parent.skip("Skipped "+scenario.getTestcases().get(j).getName());
						description = Description.createTestDescription(testClass,
								scenario.getTestcases().get(j).getName()+" Skipped");

						notifier.fireTestStarted(description);
						Failure f=new Failure(Description.createTestDescription(testClass,
								"Skipped "+scenario.getTestcases().get(j).getName()),new Exception("Skipped "+scenario.getTestcases().get(j)));
						// An assumption failure makes JUnit count the case as skipped, not failed.
						notifier.fireTestAssumptionFailed(f);
						notifier.fireTestFinished(Description.createTestDescription(testClass,
								scenario.getTestcases().get(j).getName()));
					}
					break;
				}
				
			}
			notifier.fireTestSuiteFinished(Description.createTestDescription(testClass,
					scenario.getName()));
			// Writes this scenario's report before the next scenario replaces extent.
			extent.flush();
		}
		}
		else {
			throw new RuntimeException("Error Occrred unable to execute");
		}
	}

}
