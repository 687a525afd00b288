/*
 * Prints a JUnit run's progress and summary to standard output as the runner reports the run
 * start, each test start, each failure and the run finish.
 */
package com.evdenia;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

public class ExecutionListener extends RunListener {
	
	@Override
	public void testRunStarted(Description description) throws Exception {
		System.out.println("Number of tests to execute : " + description.testCount());
    }

	@Override
    public void testRunFinished(Result result) throws Exception {
      System.out.println("#######################Execution Summary######################");
      System.out.println("Tests Executed  : " + result.getRunCount());
      // Passed is derived from the run count minus failures minus assumption failures; for
      // example, 10 run, 2 failed and 1 assumption failure prints 7.
      System.out.println("Tests Passed    : " + (result.getRunCount()-result.getFailureCount()-result.getAssumptionFailureCount()));
      System.out.println("Tests Failed    : " + result.getFailureCount());
      System.out.println("Tests Skipped   : " + result.getAssumptionFailureCount());
    }

	@Override
    public void testStarted(Description description) throws Exception {
      // A method name containing Skipped is reported as skipped, and the text " Skipped" is
      // removed from the printed name.
      if (!description.getMethodName().contains("Skipped"))
       System.out.println("########### Executing :"+ description.getMethodName());
      else
       System.out.println("########### Skipped :" + description.getMethodName().replace(" Skipped", ""));
    }

	@Override
    public void testFinished(Description description) throws Exception {
    }

	@Override
    public void testFailure(Failure failure) throws Exception {
      System.out.println("########### Execution failed : " +
      failure.getDescription());
    }

	@Override
    public void testIgnored(Description description) throws Exception {
        }
}
