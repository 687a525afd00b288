package com.automation.cucumber;

import com.aventstack.extentreports.MediaEntityBuilder;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openqa.selenium.WebDriver;
import org.testng.Assert;

/*
 * Failure-reporting routines: they record a failed step in the extent and Word reports,
 * optionally attaching a screenshot, and then either fail the test or return.
 */
public class CustomActions {

	/**
	 * These are only checked for null, to decide whether a platform branch reports anything. A
	 * branch whose driver is null records nothing.
	 */
	WebDriver driver;
	AndroidDriver<?> androidDriver;
	IOSDriver<?> iosDriver;
	/**
	 * Read once when the instance is created, so changing the property later has no effect on this
	 * object. An absent property means screenshots are attached. Any value other than "true",
	 * ignoring case, turns them off, so "yes" or "1" disables them.
	 */
	boolean failflag=Boolean.parseBoolean((System.getProperty("CaptureScreenshotFail")!=null) ? System.getProperty("CaptureScreenshotFail") : "true");

	/**
	 * Records the failure in every report that is present, then always fails the test through
	 * Assert.fail. This happens even when nothing was recorded, or when the screenshot file could
	 * not be read.
	 */
	public void Fail(String text,String ScreenCapture) {

		try {

			// With ExecutionOn unset, the else branch at the bottom reports without checking any
			// driver. With it set, a report is written only under a matching platform token and a
			// non-null driver for that platform.
			if(System.getProperty("ExecutionOn")!=null){
				// contains is case-sensitive, so "android" matches no branch. A test with that
				// value is failed with no report entry.
				if(System.getProperty("ExecutionOn").contains("ANDROID")){
					if(androidDriver!=null){
						// The file is read before failflag is checked. A missing or unreadable
						// ScreenCapture path jumps to the catch, which drops even the text-only
						// entries below.
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						if(failflag){
							// Both the holder and its current value may be null. Each report is
							// written only when it exists, and the others are still written if one
							// is absent.
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								// The break keeps this entry off the end of the previous content.
								// For text "Login button missing" the line reads "Fail :--> Login
								// button missing".
								r.setText("Fail :--> "+text);

								XWPFRunM(r,is,text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
								// The same stream object built above is passed here after the
								// ZipReport call. It is not rebuilt between the two documents.
								XWPFRunM(r1,is,text);
							}
						}
						else{
							// Text-only path used when failflag is false. The screenshot path is
							// ignored here, apart from the earlier file read.
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text);
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
							}
						}
					}
				}
				// These platform checks are separate ifs, not else-if. A value such as
				// "ANDROID_WEB" with both androidDriver and driver set records the failure twice
				// in every report.
				if(System.getProperty("ExecutionOn").contains("IOS")){
					if(iosDriver!=null){
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						if(failflag){
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);

								XWPFRunM(r,is,text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
								XWPFRunM(r1,is,text);
							}
						}
						else{
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text);
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
							}
						}
					}
				}
				if(System.getProperty("ExecutionOn").contains("WEB")){
					if(driver!=null){
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						if(failflag){
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);

								XWPFRunM(r,is,text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
								XWPFRunM(r1,is,text);
							}
						}
						else{
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text);
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
							}
						}
					}
				}
			}

			else{
				// No driver is consulted here, so the screenshot file must exist whenever
				// ExecutionOn is unset.
				byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
				InputStream is = new ByteArrayInputStream(image);

				if(failflag){
					if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
						ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
					}
					if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
						DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
					}
					if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
						XWPFParagraph p = ZipReport.document.get().createParagraph();
						XWPFRun r = p.createRun();
						r.addBreak();
						r.setText("Fail :--> "+text);

						XWPFRunM(r,is,text);
					}
					if(DateReport.document!=null	&& DateReport.document.get()!=null	){
						XWPFParagraph p1 = DateReport.document.get().createParagraph();
						XWPFRun r1 = p1.createRun();
						r1.addBreak();
						r1.setText("Fail :--> "+text);
						XWPFRunM(r1,is,text);
					}
				}
				else{
					if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
						ZipReport.parentTest.get().fail(text);
					}
					if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
						DateReport.parentTest.get().fail(text);
					}
					if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
						XWPFParagraph p = ZipReport.document.get().createParagraph();
						XWPFRun r = p.createRun();
						r.addBreak();
						r.setText("Fail :--> "+text);
					}
					if(DateReport.document!=null	&& DateReport.document.get()!=null	){
						XWPFParagraph p1 = DateReport.document.get().createParagraph();
						XWPFRun r1 = p1.createRun();
						r1.addBreak();
						r1.setText("Fail :--> "+text);
					}
				}
			}
		} catch (IOException | InvalidFormatException e) {
			// Only checked file and format failures are caught, and they are printed rather than
			// rethrown. Any other exception leaves the method before Assert.fail runs, so the test
			// still ends, but with that exception instead of the failure text.
			e.printStackTrace();
		}
		// Runs after the reports are written, so the failure entry is already in place when the
		// test is marked failed.
		Assert.fail(text);
	}
	/**
	 * Same reporting as Fail, but the test is not failed and carries on. Read errors are only
	 * printed. When no platform branch matches, or its driver is null, the call has no visible
	 * effect.
	 */
	public void Fail_without_Exception(String text,String ScreenCapture) {

		try {
			if(System.getProperty("ExecutionOn")!=null){
				if(System.getProperty("ExecutionOn").contains("ANDROID")){
					if(androidDriver!=null){
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						// failflag controls only whether the screenshot is attached. The failure
						// text is recorded either way.
						if(failflag){
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);

								XWPFRunM(r,is,text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
								XWPFRunM(r1,is,text);
							}
						}
						else{
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text);
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
							}
						}
					}
				}
				if(System.getProperty("ExecutionOn").contains("IOS")){
					if(iosDriver!=null){
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						if(failflag){
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);

								XWPFRunM(r,is,text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
								XWPFRunM(r1,is,text);
							}
						}
						else{
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text);
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
							}
						}
					}
				}
				// The WEB check uses the driver field, not the Appium ones. A WEB run with only an
				// Appium driver set records nothing here.
				if(System.getProperty("ExecutionOn").contains("WEB")){
					if(driver!=null){
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						if(failflag){
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);

								XWPFRunM(r,is,text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
								XWPFRunM(r1,is,text);
							}
						}
						else{
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								ZipReport.parentTest.get().fail(text);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
								DateReport.parentTest.get().fail(text);
							}
							if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> "+text);
							}
							if(DateReport.document!=null	&& DateReport.document.get()!=null	){
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> "+text);
							}
						}
					}
				}
			}

			else{
				// Even with ExecutionOn unset, the file read failing drops every entry, including
				// the text-only ones.
				byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
				InputStream is = new ByteArrayInputStream(image);

				if(failflag){
					if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
						ZipReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
					}
					if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
						DateReport.parentTest.get().fail(text,MediaEntityBuilder.createScreenCaptureFromPath(ScreenCapture).build());
					}
					if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
						XWPFParagraph p = ZipReport.document.get().createParagraph();
						XWPFRun r = p.createRun();
						r.addBreak();
						r.setText("Fail :--> "+text);

						XWPFRunM(r,is,text);
					}
					if(DateReport.document!=null	&& DateReport.document.get()!=null	){
						XWPFParagraph p1 = DateReport.document.get().createParagraph();
						XWPFRun r1 = p1.createRun();
						r1.addBreak();
						r1.setText("Fail :--> "+text);
						// DateReport gets the same stream instance that ZipReport's call already
						// received.
						XWPFRunM(r1,is,text);
					}
				}
				else{
					if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
						ZipReport.parentTest.get().fail(text);
					}
					if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null){
						DateReport.parentTest.get().fail(text);
					}
					if(ZipReport.document!=null	&& ZipReport.document.get()!=null ){
						XWPFParagraph p = ZipReport.document.get().createParagraph();
						XWPFRun r = p.createRun();
						r.addBreak();
						r.setText("Fail :--> "+text);
					}
					if(DateReport.document!=null	&& DateReport.document.get()!=null	){
						XWPFParagraph p1 = DateReport.document.get().createParagraph();
						XWPFRun r1 = p1.createRun();
						r1.addBreak();
						r1.setText("Fail :--> "+text);
					}
				}
			}


		} catch (IOException | InvalidFormatException e) {
			e.printStackTrace();
		}
	}

}
