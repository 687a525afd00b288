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
import org.testng.Assert;

/**
 * Writes step results to up to four sinks: the Extent tests held by ZipReport and DateReport, and
 * their Word documents. Each sink is skipped when its holder or current value is null, so either
 * report family may be absent.
 */
public class CustomActions {
	
	WebDriver driver;
	AndroidDriver<?> androidDriver;
	IOSDriver<?> iosDriver;
	/**
	 * Boolean.parseBoolean yields true only for "true" in any case. For example,
	 * -DCaptureScreenshotFail=yes gives false, and an absent property gives the default true.
	 */
	boolean failflag = Boolean.parseBoolean((System.getProperty("CaptureScreenshotFail") != null)? System.getProperty("CaptureScreenshotFail") : "true");
	/**
	 * This is off unless set, so Info with a screenshot request writes text only.
	 * -DCaptureScreenshotInfo=TRUE turns on image attachment.
	 */
	boolean infoflag = Boolean.parseBoolean((System.getProperty("CaptureScreenshotInfo") != null)? System.getProperty("CaptureScreenshotInfo") : "false");
	
	/**
	 * Logs an informational entry. CaptureScreenshotFlag asks for a screenshot, infoflag decides
	 * whether it is attached, and the entry is never a test failure.
	 */
	@SuppressWarnings("resource")
	public void Info(String text,boolean CaptureScreenshotFlag) {

		// Without a screenshot, the text goes only to the Extent reports; the Word documents get a
		// paragraph only on the screenshot path.
		if (!CaptureScreenshotFlag) {
			if (ZipReport.parentTest != null) {
				if (ZipReport.parentTest.get() != null) {
					ZipReport.parentTest.get().info(text);
				}
			}
			if (DateReport.parentTest != null) {
				if (DateReport.parentTest.get() != null) {
					DateReport.parentTest.get().info(text);
				}
			}
		} else {
			try {
				// ExecutionOn is matched with contains, not equals, and the three platform checks
				// are independent. A value holding both "ANDROID" and "WEB" captures from both
				// drivers and logs the entry twice.
				if (System.getProperty("ExecutionOn") != null) {
					if (System.getProperty("ExecutionOn").contains("ANDROID")) {
						// A platform whose driver field is null is skipped silently, so no entry
						// of any kind is written for it.
						if (androidDriver != null) {
							byte[] image = CaptureScreenshot(androidDriver);
							InputStream is = new ByteArrayInputStream(image);
							// With the flag off, the Word paragraph still gets the prefixed text,
							// so both report families keep the same sequence of steps.
							if(infoflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									// The image is sent to Extent inline as Base64, so the report
									// needs no separate screenshot file.
									ZipReport.parentTest.get().info(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if (DateReport.parentTest != null) {
								if (DateReport.parentTest.get() != null) {
									DateReport.parentTest.get().info(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							// A Word paragraph is created per document; the break separates it
							// from the previous step's text.
							if(ZipReport.document != null) {		
								if(ZipReport.document.get() != null) {
									XWPFParagraph p = ZipReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									// The "Info :--> " prefix is what separates info steps from
									// "Fail :--> " steps in the Word output.
									r.addBreak();r.setText("Info :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
				
							if(DateReport.document != null) {
								if(DateReport.document.get() != null) {
									XWPFParagraph p = DateReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Info :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
							} else {
								if (ZipReport.parentTest != null) {
									if (ZipReport.parentTest.get() != null) {
										ZipReport.parentTest.get().info(text);
									}
								}
								if (DateReport.parentTest != null) {
									if (DateReport.parentTest.get() != null) {
										DateReport.parentTest.get().info(text);
									}
								}
								if(ZipReport.document != null) {		
									if(ZipReport.document.get() != null) {
										XWPFParagraph p = ZipReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Info :--> " + text);
									}
								}
					
								if(DateReport.document != null) {
									if(DateReport.document.get() != null) {
										XWPFParagraph p = DateReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Info :--> " + text);
									}
								}
							}
						}
					}

					if (System.getProperty("ExecutionOn").contains("IOS")) {
						if (iosDriver != null) {
							byte[] image = CaptureScreenshot(iosDriver);
							InputStream is = new ByteArrayInputStream(image);
							if(infoflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									ZipReport.parentTest.get().info(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if (DateReport.parentTest != null) {
								if (DateReport.parentTest.get() != null) {
									DateReport.parentTest.get().info(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if(ZipReport.document != null) {		
								if(ZipReport.document.get() != null) {
									XWPFParagraph p = ZipReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Info :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
				
							if(DateReport.document != null) {
								if(DateReport.document.get() != null) {
									XWPFParagraph p = DateReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Info :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
							}
							else {
								if (ZipReport.parentTest != null) {
									if (ZipReport.parentTest.get() != null) {
										ZipReport.parentTest.get().info(text);
									}
								}
								if (DateReport.parentTest != null) {
									if (DateReport.parentTest.get() != null) {
										DateReport.parentTest.get().info(text);
									}
								}
								if(ZipReport.document != null) {		
									if(ZipReport.document.get() != null) {
										XWPFParagraph p = ZipReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Info :--> " + text);
									}
								}
					
								if(DateReport.document != null) {
									if(DateReport.document.get() != null) {
										XWPFParagraph p = DateReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Info :--> " + text);
									}
								}
							}
						}
					}
					
					if (System.getProperty("ExecutionOn").contains("WEB")) {
						if (driver != null) {
							byte[] image = CaptureScreenshot(driver);
							InputStream is = new ByteArrayInputStream(image);
							if(infoflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									ZipReport.parentTest.get().info(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if (DateReport.parentTest != null) {
								if (DateReport.parentTest.get() != null) {
									DateReport.parentTest.get().info(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if(ZipReport.document != null) {		
								if(ZipReport.document.get() != null) {
									XWPFParagraph p = ZipReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Info :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
				
							if(DateReport.document != null) {
								if(DateReport.document.get() != null) {
									XWPFParagraph p = DateReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Info :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
							}
							else {
								if (ZipReport.parentTest != null) {
									if (ZipReport.parentTest.get() != null) {
										ZipReport.parentTest.get().info(text);
									}
								}
								if (DateReport.parentTest != null) {
									if (DateReport.parentTest.get() != null) {
										DateReport.parentTest.get().info(text);
									}
								}
								if(ZipReport.document != null) {		
									if(ZipReport.document.get() != null) {
										XWPFParagraph p = ZipReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Info :--> " + text);
									}
								}
					
								if(DateReport.document != null) {
									if(DateReport.document.get() != null) {
										XWPFParagraph p = DateReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Info :--> " + text);
									}
								}
							}
						}
					}
				} else {				
					// The screenshot is taken even when infoflag is false. The flag only decides
					// whether the image is attached, not whether capture happens.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);
					if(infoflag) {
					if (ZipReport.parentTest != null && ZipReport.parentTest.get() != null) {
						ZipReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
					}
					if (DateReport.parentTest != null && DateReport.parentTest.get() != null) {
						DateReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
					}	
					if(ZipReport.document != null) {
						if(ZipReport.document.get() != null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();r.setText("Info :--> " + text);XWPFRunM(r, is ,text );
						}
					}
					
					if(DateReport.document != null) {
						if(DateReport.document.get() != null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();r.setText("Info :--> " + text);XWPFRunM(r, is ,text );
						}
					}
					}
					else {
						if (ZipReport.parentTest != null) {
							if (ZipReport.parentTest.get() != null) {
								ZipReport.parentTest.get().info(text);
							}
						}
						if (DateReport.parentTest != null) {
							if (DateReport.parentTest.get() != null) {
								DateReport.parentTest.get().info(text);
							}
						}
						if(ZipReport.document != null) {
							if(ZipReport.document.get() != null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();r.setText("Info :--> " + text);
							}
						}
					
						if(DateReport.document != null) {
							if(DateReport.document.get() != null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();r.setText("Info :--> " + text);
							}
						}
					}
				}
			} catch (IOException | InvalidFormatException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Logs a failure entry, optionally with a screenshot gated by failflag. When a screenshot is
	 * requested, it also fails the TestNG test.
	 */
	@SuppressWarnings("resource")
	public void Fail(String text,boolean CaptureScreenshotFlag) {

		// Without a screenshot, the failure goes only to the Extent reports, with no Word
		// paragraph and no assertion.
		if (!CaptureScreenshotFlag) {
			if (ZipReport.parentTest != null) {
				if (ZipReport.parentTest.get() != null) {
					ZipReport.parentTest.get().fail(text);
				}
			}
			if (DateReport.parentTest != null) {
				if (DateReport.parentTest.get() != null) {
					DateReport.parentTest.get().fail(text);
				}
			}
		} else {
			try {
				// Same platform routing as Info: contains-based and non-exclusive, with the web
				// driver used when the property is absent.
				if (System.getProperty("ExecutionOn") != null) {
					if (System.getProperty("ExecutionOn").contains("ANDROID")) {
						if (androidDriver != null) {
							byte[] image = CaptureScreenshot(androidDriver);
							InputStream is = new ByteArrayInputStream(image);
							// With the flag off, the Word paragraph still gets the prefixed text,
							// so both report families keep the same sequence of steps.
							if(failflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									ZipReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if (DateReport.parentTest != null) {
								if (DateReport.parentTest.get() != null) {
									DateReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if(ZipReport.document != null) {		
								if(ZipReport.document.get() != null) {
									XWPFParagraph p = ZipReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									// The "Fail :--> " prefix is what separates failure steps from
									// info steps in the Word output.
									r.addBreak();r.setText("Fail :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
				
							if(DateReport.document != null) {
								if(DateReport.document.get() != null) {
									XWPFParagraph p = DateReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Fail :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
							}
							else {
								if (ZipReport.parentTest != null) {
									if (ZipReport.parentTest.get() != null) {
										ZipReport.parentTest.get().fail(text);
									}
								}
								if (DateReport.parentTest != null) {
									if (DateReport.parentTest.get() != null) {
										DateReport.parentTest.get().fail(text);
									}
								}
								if(ZipReport.document != null) {		
									if(ZipReport.document.get() != null) {
										XWPFParagraph p = ZipReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Fail :--> " + text);
									}
								}
					
								if(DateReport.document != null) {
									if(DateReport.document.get() != null) {
										XWPFParagraph p = DateReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Fail :--> " + text);
									}
								}
							}
						}
					}

					if (System.getProperty("ExecutionOn").contains("IOS")) {
						if (iosDriver != null) {
							byte[] image = CaptureScreenshot(iosDriver);
							InputStream is = new ByteArrayInputStream(image);
							if(failflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									ZipReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if (DateReport.parentTest != null) {
								if (DateReport.parentTest.get() != null) {
									DateReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if(ZipReport.document != null) {
								if(ZipReport.document.get() != null) {
									XWPFParagraph p = ZipReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Fail :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
				
							if(DateReport.document != null) {
								if(DateReport.document.get() != null) {
									XWPFParagraph p = DateReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Fail :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
							}
							else {
								if (ZipReport.parentTest != null) {
									if (ZipReport.parentTest.get() != null) {
										ZipReport.parentTest.get().fail(text);
									}
								}
								if (DateReport.parentTest != null) {
									if (DateReport.parentTest.get() != null) {
										DateReport.parentTest.get().fail(text);
									}
								}
								if(ZipReport.document != null) {		
									if(ZipReport.document.get() != null) {
										XWPFParagraph p = ZipReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Fail :--> " + text);
									}
								}
					
								if(DateReport.document != null) {
									if(DateReport.document.get() != null) {
										XWPFParagraph p = DateReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Fail :--> " + text);
									}
								}
							}
						}
					}
					if (System.getProperty("ExecutionOn").contains("WEB")) {
						if (driver != null) {
							byte[] image = CaptureScreenshot(driver);
							InputStream is = new ByteArrayInputStream(image);
							if(failflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									ZipReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if (DateReport.parentTest != null) {
								if (DateReport.parentTest.get() != null) {
									DateReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
								}
							}
							if(ZipReport.document != null) {
								if(ZipReport.document.get() != null) {
									XWPFParagraph p = ZipReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Fail :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
				
							if(DateReport.document != null) {
								if(DateReport.document.get() != null) {
									XWPFParagraph p = DateReport.document.get().createParagraph();
									XWPFRun r = p.createRun();
									r.addBreak();r.setText("Fail :--> " + text);
									XWPFRunM(r, is ,text );
								}
							}
							}
							else {
								if (ZipReport.parentTest != null) {
									if (ZipReport.parentTest.get() != null) {
										ZipReport.parentTest.get().fail(text);
									}
								}
								if (DateReport.parentTest != null) {
									if (DateReport.parentTest.get() != null) {
										DateReport.parentTest.get().fail(text);
									}
								}
								if(ZipReport.document != null) {		
									if(ZipReport.document.get() != null) {
										XWPFParagraph p = ZipReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Fail :--> " + text);
									}
								}
					
								if(DateReport.document != null) {
									if(DateReport.document.get() != null) {
										XWPFParagraph p = DateReport.document.get().createParagraph();
										XWPFRun r = p.createRun();
										r.addBreak();r.setText("Fail :--> " + text);
									}
								}
							}
						}
					}
				} else {			
					// The screenshot is taken even when failflag is false. The flag only decides
					// whether the image is attached.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);
					if(failflag) {
					if (ZipReport.parentTest != null) {
						if (ZipReport.parentTest.get() != null) {
							ZipReport.parentTest.get().fail(text,
								MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
					}
					if (DateReport.parentTest != null) {
						if (DateReport.parentTest.get() != null) {
							DateReport.parentTest.get().fail(text,
								MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
					}
					if(ZipReport.document != null) {
						if(ZipReport.document.get() != null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();r.setText("Fail :--> " + text);XWPFRunM(r, is ,text );
						}
					}
		
					if(DateReport.document != null) {
						if(DateReport.document.get() != null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();r.setText("Fail :--> " + text);XWPFRunM(r, is ,text );
						}
					}
					}
					else {
						if (ZipReport.parentTest != null) {
							if (ZipReport.parentTest.get() != null) {
								ZipReport.parentTest.get().fail(text);
							}
						}
						if (DateReport.parentTest != null) {
							if (DateReport.parentTest.get() != null) {
								DateReport.parentTest.get().fail(text);
							}
						}
						if(ZipReport.document != null) {
							if(ZipReport.document.get() != null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();r.setText("Fail :--> " + text);
							}
						}
			
						if(DateReport.document != null) {
							if(DateReport.document.get() != null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();r.setText("Fail :--> " + text);			
							}
						}
					}
				}
			} catch (IOException | InvalidFormatException e) {
				e.printStackTrace();
			}
			// Assert.fail runs after the catch, so the Extent and Word entries are written first
			// and a capture or embedding error still fails the step. It runs only on the
			// screenshot path; Fail(text, false) logs the failure but never throws.
			Assert.fail(text);
		}
	}


}
