package com.automation.cucumber;
import com.aventstack.extentreports.MediaEntityBuilder;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openqa.selenium.WebDriver;

/**
 * Writes pass-through log entries to two reports at once, ZipReport and DateReport. Each has a
 * test log (parentTest) and a Word document. Each target is written only when its holder and the
 * value returned by get() are both non-null, so a run with only one report set up still logs.
 */
public class CustomActions {

	/**
	 * The platform branches pick one of these three drivers by the ExecutionOn property. When
	 * ExecutionOn is unset, the web driver is used.
	 */
	WebDriver driver;
	AndroidDriver<?> androidDriver;
	IOSDriver<?> iosDriver;
	
	// Whether screenshots are attached to fail, skip and error entries; each can be overridden by a system property
	boolean failflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotFail")!=null ? System.getProperty("CaptureScreenshotFail") : "true");
	boolean skipflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotSkip")!=null ? System.getProperty("CaptureScreenshotSkip") : "true");
	/**
	 * Boolean.parseBoolean ignores case, so "TRUE" turns error screenshots on, while "yes" or "1"
	 * leaves them off, the same as the default.
	 */
	boolean errorflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotError")!=null ? System.getProperty("CaptureScreenshotError") : "false");
	
	/**
	 * Logs a skip entry. With captureScreenshotFlag false, only the test logs get an entry,
	 * prefixed "Info :--> ", and the Word documents get nothing. With it true, both the logs and
	 * the documents get an entry, and skipflag decides whether a screenshot is attached.
	 */
	public void Skip(String text,boolean captureScreenshotFlag) {

		if(!captureScreenshotFlag) {
			
			if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
				ZipReport.parentTest.get().skip("Info :--> " + text);
			}
			if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
				DateReport.parentTest.get().skip("Info :--> " + text);
			}
		}
		
		else
		{
			// An IOException or InvalidFormatException from any step ends the call. Entries
			// already written stay, later targets and platforms get nothing, and the exception is
			// only printed, not rethrown.
			try {

				// The platform checks below are separate ifs using a case-sensitive contains. A
				// value such as "ANDROID,WEB" logs one entry per matching platform. "android"
				// matches nothing. A value matching no platform, or whose driver is null, logs
				// nothing at all.
				if(System.getProperty("ExecutionOn") != null) {
					if(System.getProperty("ExecutionOn").contains("ANDROID")&& androidDriver != null) {
					// The screenshot is captured before skipflag is read, so a capture happens
					// even when the entry ends up without an image.
					byte[] image = CaptureScreenshot(androidDriver);
					InputStream is =new ByteArrayInputStream(image);
					
					// skipflag decides only whether the image is attached. The document still gets
					// a "Skip :--> " paragraph either way.
					if(skipflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							// The image is Base64-encoded separately for each report, so each log
							// entry holds its own copy of the screenshot.
							ZipReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							// Each entry is a new paragraph. The break added before the text puts
							// the label on its own line within the run, and XWPFRunM adds the
							// image after it in the same run.
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
							// The same stream object is handed to both documents.
							XWPFRunM(r,is,text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
							XWPFRunM(r,is,text);
						}
					}
					else
					{
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().skip(text);
						}
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().skip(text);
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
						}
					}
					}
					
					// Same steps as the Android branch, using the iOS driver.
					if(System.getProperty("ExecutionOn").contains("IOS")&& iosDriver != null) {
						byte[] image = CaptureScreenshot(iosDriver);
						InputStream is =new ByteArrayInputStream(image);
						
						if(skipflag) {
							
							if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							
							if(ZipReport.document!= null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Skip :--> " + text);
								XWPFRunM(r,is,text);
							}
							if(DateReport.document!= null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Skip :--> " + text);
								XWPFRunM(r,is,text);
							}
						}
						else
						{
							if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().skip(text);
							}
							if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().skip(text);
							}
							
							if(ZipReport.document!= null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Skip :--> " + text);
							}
							if(DateReport.document!= null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Skip :--> " + text);
							}
						}
					}
					
					// Same steps again, using the web driver.
					if(System.getProperty("ExecutionOn").contains("WEB")&& driver != null) {
					byte[] image = CaptureScreenshot(driver);
					InputStream is =new ByteArrayInputStream(image);
					
					if(skipflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
							XWPFRunM(r,is,text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
							XWPFRunM(r,is,text);
						}
					}
					else
					{
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().skip(text);
						}
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().skip(text);
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
						}
					}
					}
				}
				else
				{
					// ExecutionOn is unset here, so the web driver is used without checking the
					// platform.
					byte[] image = CaptureScreenshot(driver);
					InputStream is =new ByteArrayInputStream(image);
					
					if(skipflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
							XWPFRunM(r,is,text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
							XWPFRunM(r,is,text);
						}
					}
					else
					{
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().skip(text);
						}
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().skip(text);
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Skip :--> " + text);
						}
					}
				}
					
			}catch (IOException | InvalidFormatException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Logs an error entry. It follows Skip but uses error() and an "Error :--> " document label.
	 * Screenshot attachment is governed by errorflag, which is off by default. With
	 * captureScreenshotFlag false, the plain text goes to the test logs with no "Info" prefix, and
	 * no document paragraph is written.
	 */
	public void Error(String text,boolean captureScreenshotFlag) {
		
		if(!captureScreenshotFlag) {
		
			if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
				ZipReport.parentTest.get().error(text);
			}
			
			if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
				DateReport.parentTest.get().error(text);
			}
		}
		
		else
		{
			try {
				// As in Skip, each platform matched by a case-sensitive substring adds its own
				// entry. An unmatched value logs nothing.
				if(System.getProperty("ExecutionOn") != null) {
					if(System.getProperty("ExecutionOn").contains("ANDROID")) {
					
					byte[] image = CaptureScreenshot(androidDriver);
					InputStream is =new ByteArrayInputStream(image);
					
					// errorflag changes only the attachment. The document paragraph is written in
					// both branches.
					if(errorflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p1 = ZipReport.document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> " + text);
							XWPFRunM(r1,is,text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> " + text);
							XWPFRunM(r1,is,text);
						}
					}
					else
					{
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text);
						}
						
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text);
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> " + text);
						}
						
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> " + text);
						}
					}
					}
					
					if(System.getProperty("ExecutionOn").contains("IOS")&& iosDriver != null) {
						
						byte[] image = CaptureScreenshot(iosDriver);
						InputStream is =new ByteArrayInputStream(image);
						
						if(errorflag) {
							
							if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							
							if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							
							if(ZipReport.document!= null && ZipReport.document.get()!=null) {
								XWPFParagraph p1 = ZipReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Error :--> " + text);
								XWPFRunM(r1,is,text);
							}
							if(DateReport.document!= null && DateReport.document.get()!=null) {
								XWPFParagraph p1 = DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Error :--> " + text);
								XWPFRunM(r1,is,text);
							}
						}
						else
						{
							
							if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().error(text);
							}
							
							if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().error(text);
							}
							
							if(ZipReport.document!= null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Error :--> " + text);
							}
							
							if(DateReport.document!= null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Error :--> " + text);
							}
						}
					}
					
					if(System.getProperty("ExecutionOn").contains("WEB")&& driver != null) {
					byte[] image = CaptureScreenshot(driver);
					InputStream is =new ByteArrayInputStream(image);
					
					if(errorflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p1 = ZipReport.document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> " + text);
							XWPFRunM(r1,is,text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> " + text);
							XWPFRunM(r1,is,text);
						}
					}
					else
					{
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text);
						}
						
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text);
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> " + text);
						}
						
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> " + text);
						}
					}
					}
				}
				else
				{
					// With ExecutionOn unset, the error is captured from the web driver.
					byte[] image = CaptureScreenshot(driver);
					InputStream is =new ByteArrayInputStream(image);
					
					if(errorflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p1 = ZipReport.document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> " + text);
							XWPFRunM(r1,is,text);
						}
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> " + text);
							XWPFRunM(r1,is,text);
						}
					}
					else
					{
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text);
						}
						
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text);
						}
						
						if(ZipReport.document!= null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> " + text);
						}
						
						if(DateReport.document!= null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> " + text);
						}
					}
				}
					
			}catch (IOException | InvalidFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
