package com.generic;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.reporter.ExtentSparkReporter;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

/**
 * Builds the ExtentReports instances of Executor, APIReport, ZipReport and DateReport: the folder
 * is created, and the Spark reporter writes folder/fileName on each flush.
 */
public class ReportManager {

	public static ExtentReports createInstance(String folder, String fileName) throws ParseException, IOException {
		File dir = new File(folder);
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("Failed to create dir: " + folder);
		}
		ExtentSparkReporter spark = new ExtentSparkReporter(new File(dir, fileName));
		ExtentReports extent = new ExtentReports();
		extent.attachReporter(spark);
		return extent;
	}
}
