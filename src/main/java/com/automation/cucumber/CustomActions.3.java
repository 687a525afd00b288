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
 * Report helper that writes each failure or warning to both ZipReport and DateReport, as a
 * test-log entry and as a paragraph in the Word document. Each target is skipped when its holder
 * or its current value is null, so either report may be absent.
 */
public class CustomActions {
	
	/**
	 * Used for WEB runs and whenever ExecutionOn is unset. The branches below skip a null
	 * androidDriver or iosDriver instead of capturing.
	 */
	WebDriver driver;
	AndroidDriver<?> androidDriver;
	IOSDriver<?> iosDriver;
	
	/**
	 * Defaults to true when CaptureScreenshotFail is unset. Any value other than "true" (ignoring
	 * case) gives false. It also governs Warn, despite its name.
	 */
	boolean failflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotFail")!=null?System.getProperty("CaptureScreenshotFail"):"true");
	/**
	 * Records a failure without throwing, so the calling step keeps running. With
	 * captureScreenshotFlag false, only the text goes to the test logs and nothing goes to the
	 * Word documents.
	 */
	public void Fail_without_Exception(String text, boolean captureScreenshotFlag) {
		if (!captureScreenshotFlag) {
			
			// Both reports get the same entry. They are checked independently, so one missing
			// report does not stop the other.
			if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
				
				ZipReport.parentTest.get().fail(text);
			if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
				
				DateReport.parentTest.get().fail(text);
			
		} else {
			// Checked exceptions from capture or image insertion are only printed. Entries written
			// before the exception stay in place, so one report may hold the entry while the other
			// does not.
			try {
				// ExecutionOn is matched with a case-sensitive contains, not an equality test. A
				// value naming several platforms logs once per platform whose driver is set. If no
				// named platform has a driver, nothing is reported at all.
				if(System.getProperty("ExecutionOn")!=null) {
					if (System.getProperty("ExecutionOn").contains("ANDROID") && androidDriver != null) {
						byte[] image = CaptureScreenshot(androidDriver);
						InputStream is = new ByteArrayInputStream(image);
						// When failflag is false, the screenshot is still taken, but only text is
						// logged and written.
						if(failflag) {

							// The Base64 form lets the report carry the image inline instead of a
							// file path.
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							// Each document entry gets its own paragraph. The break before the
							// label separates it from the previous entry within the run.
							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);
								
								// Receives the run that already holds the label, with the stream
								// built from the same screenshot bytes.
								XWPFRunM(r, is, text );
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> " + text);
								
								// Reuses the stream that was handed to the ZipReport call above.
								XWPFRunM(r1, is, text );
							}
							
						}
						else{
							
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().fail(text);
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
							
								DateReport.parentTest.get().fail(text);;

							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);
							
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> " + text);
								
							}
						}
					}
					// This is a separate if, not an else-if, so an ExecutionOn containing both
					// ANDROID and IOS reports twice.
					if(System.getProperty("ExecutionOn").contains("IOS") && iosDriver != null) {
						byte[] image = CaptureScreenshot(iosDriver);
						InputStream is = new ByteArrayInputStream(image);
						
						if(failflag) {

							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());

							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);
								
								XWPFRunM(r, is, text );
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> " + text);
								
								XWPFRunM(r1, is, text );
							}
							
						}else
						{
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().fail(text);
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
							
								DateReport.parentTest.get().fail(text);;

							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);
								
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> " + text);
								
							}
						}
					}
					// Like the mobile branches, this runs only when driver is non-null.
					if(System.getProperty("ExecutionOn").contains("WEB")&&driver != null) {
						byte[] image = CaptureScreenshot(driver);
						InputStream is = new ByteArrayInputStream(image);

						if(failflag) {
							
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);
								
								XWPFRunM(r, is, text );
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> " + text);
								
								XWPFRunM(r1, is, text );
							}
							
						}else
						{
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().fail(text);
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().fail(text);

							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);
								
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p =DateReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);
								
							}
						}
					}
				}
				else {

					// With ExecutionOn unset, the web driver is assumed and used without the null
					// check the branches above apply.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);

					// Same split as the platform branches: the screenshot is attached only when
					// failflag is true.
					if(failflag) {

						if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)

							ZipReport.parentTest.get().fail(text,
									MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
									.build());

						if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)

							DateReport.parentTest.get().fail(text,
									MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
									.build());

						if(ZipReport.document!=null&&ZipReport.document.get()!=null) {

								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Fail :--> " + text);

								XWPFRunM(r, is, text );
							}

						if(DateReport.document!=null&&DateReport.document.get()!=null) {

								XWPFParagraph  p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Fail :--> " + text);

								XWPFRunM(r1, is, text );
							}

					}else
					{
						
						if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)

							ZipReport.parentTest.get().fail(text);

						if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)

							DateReport.parentTest.get().fail(text);
						if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
							XWPFParagraph p =ZipReport. document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Fail :--> " + text);

						}
						
						if(DateReport.document!=null&&DateReport.document.get()!=null) {
							XWPFParagraph p1 =DateReport. document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Fail :--> " + text);

						}
					}


				}
			} catch (IOException | InvalidFormatException e) {
				// Swallowing here keeps a reporting error from turning into a test failure.
				e.printStackTrace();
			}
		}
	}
	/**
	 * Mirrors Fail_without_Exception, but with warning status and a "Warn :--> " prefix in the
	 * documents. The same failflag and ExecutionOn rules apply.
	 */
	public void Warn(String text, boolean captureScreenshotFlag) {
		if (!captureScreenshotFlag) {
			
			// With no screenshot requested, only the test logs are updated and the Word documents
			// are left untouched.
			if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
				
				ZipReport.parentTest.get().warning(text);
			if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
				
				DateReport.parentTest.get().warning(text);;
			
		} else {
			try {
				// Platform selection is the same as in Fail_without_Exception. A set ExecutionOn
				// with no matching non-null driver produces no warning entry.
				if(System.getProperty("ExecutionOn")!=null) {
					if (System.getProperty("ExecutionOn").contains("ANDROID") && androidDriver != null) {
						byte[] image = CaptureScreenshot(androidDriver);
						InputStream is = new ByteArrayInputStream(image);

						// failflag also decides here whether the image is attached to a warning.
						if(failflag) {
							
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							// One paragraph per report document. The image goes through XWPFRunM
							// after the label text.
							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Warn :--> " + text);
								
								// The stream is shared with the DateReport call below.
								XWPFRunM(r, is, text );
							}
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Warn :--> " + text);
								
								XWPFRunM(r1, is, text );
							}
							
						}else{
							
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().warning(text);
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().warning(text);
							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Warn :--> " + text);
								
							}
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Warn :--> " + text);
								
							}

						}
					}
					// Independent of the ANDROID check, so both may run for one call.
					if(System.getProperty("ExecutionOn").contains("IOS") && iosDriver != null) {
						byte[] image = CaptureScreenshot(iosDriver);
						InputStream is = new ByteArrayInputStream(image);

						if(failflag) {

							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());

							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Warn :--> " + text);
								
								XWPFRunM(r, is, text );
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Warn :--> " + text);
								
								XWPFRunM(r1, is, text );
							}
							
						}else
						{
							
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().warning(text);
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().warning(text);;

							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Warn :--> " + text);
								
							}
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Warn :--> " + text);
								
							}

						}
					}
					// Runs only when driver is non-null and ExecutionOn contains WEB.
					if(System.getProperty("ExecutionOn").contains("WEB")&&driver != null) {
						byte[] image = CaptureScreenshot(driver);
						InputStream is = new ByteArrayInputStream(image);

						if(failflag) {
							
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Warn :--> " + text);

								XWPFRunM(r, is, text );
							}
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport.document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Warn :--> " + text);

								XWPFRunM(r1, is, text );
							}

						}else
						{
							
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().warning(text);
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().warning(text);;

							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport. document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Warn :--> " + text);
								
							}
							
							if(DateReport.document!=null&&DateReport.document.get()!=null) {
								XWPFParagraph p1 =DateReport. document.get().createParagraph();
								XWPFRun r1 = p1.createRun();
								r1.addBreak();
								r1.setText("Warn :--> " + text);
								
							}

						}
					}
				}
				else {
					
					// With ExecutionOn unset, the web driver is assumed.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);

					if(failflag) {

						if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)

							ZipReport.parentTest.get().warning(text,
									MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
									.build());
						if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)

							DateReport.parentTest.get().warning(text,
									MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
									.build());

						if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
							XWPFParagraph p =ZipReport. document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Warn :--> " + text);

							XWPFRunM(r, is, text );
						}
						if(DateReport.document!=null&&DateReport.document.get()!=null) {
							XWPFParagraph p1 =DateReport. document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Warn :--> " + text);

							XWPFRunM(r1, is, text );
						}

					}else{
						
						if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
						
							ZipReport.parentTest.get().warning(text);
						if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
					
							DateReport.parentTest.get().warning(text);
						if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
							XWPFParagraph p =ZipReport. document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Warn :--> " + text);

						}
						if(DateReport.document!=null&&DateReport.document.get()!=null) {
							XWPFParagraph p1 =DateReport. document.get().createParagraph();
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Warn :--> " + text);

						}

					}
					
				}
			} catch (IOException | InvalidFormatException e) {
				// Only printed, so the warning may be partly written or missing with no other
				// signal to the caller.
				e.printStackTrace();
			}
		}
	}

}
