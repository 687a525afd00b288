package com.automation.cucumber;
import com.aventstack.extentreports.MediaEntityBuilder;
import com.generic.AppiumManager;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Map;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openqa.selenium.WebDriver;

/**
 * Step-level reporting helper that holds the web, Android and iOS drivers and sends results to the
 * ExtentReports tests and Word documents kept by ZipReport and DateReport.
 */
public class CustomActions {
	WebDriver driver;
	String applicationType = null;
	String browserName = null;
	AndroidDriver<?> androidDriver;
	IOSDriver<?> iosDriver;

	AppiumManager appium_manager;
	/**
	 * Static, so step results are shared by every instance. The setter replaces the list for all
	 * of them.
	 */
	public static ArrayList<Map<String, String>> stepResults = new ArrayList<Map<String, String>>();

	public static ArrayList<Map<String, String>> getStepResults() {
		return stepResults;
	}
	public static void setStepResults(ArrayList<Map<String, String>> stepResults) {
		CustomActions.stepResults = stepResults;
	}

	/**
	 * Per-instance key/value store. Hashtable rejects null keys and values.
	 */
	public Hashtable<String, String> Data = new Hashtable<>();

	/**
	 * Boolean.parseBoolean yields true only for "true" in any case, so any other set value turns
	 * capture off. Unset properties default to on for pass, fail and skip, and off for info and
	 * error.
	 */
	boolean passflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotPass")!=null?System.getProperty("CaptureScreenshotPass"):"true");
	boolean failflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotFail")!=null?System.getProperty("CaptureScreenshotFail"):"true");
	boolean skipflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotSkip")!=null?System.getProperty("CaptureScreenshotSkip"):"true");
	boolean infoflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotInfo")!=null?System.getProperty("CaptureScreenshotInfo"):"false");
	boolean errorflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotError")!=null?System.getProperty("CaptureScreenshotError"):"false");

	public WebDriver getDriver() {
		return driver;
	}

	public void setDriver(WebDriver driver) {
		this.driver = driver;
	}

	public AndroidDriver<?> getAndroidDriver() {
		return androidDriver;
	}
	public void setAndroidDriver(AndroidDriver<?> androidDriver) {
		this.androidDriver = androidDriver;
	}

	public IOSDriver<?> getIosDriver() {
		return iosDriver;
	}
	public void setIosDriver(IOSDriver<?> iosDriver) {
		this.iosDriver = iosDriver;
	}

	// Embeds the PNG screenshot into the run, sized for web or mobile execution
	public void XWPFRunM(XWPFRun r, InputStream is, String txt) throws InvalidFormatException, IOException {
		// This uses an exact `contentEquals("WEB")`, while Pass uses `contains`. So a value such
		// as "WEB_X" takes a web branch in Pass but gets the mobile size here. Units.toEMU
		// converts points at 12700 EMU each: 400 pt becomes 5,080,000 EMU square, and the mobile
		// portrait frame is 150x300 pt.
		String ExecutionOn = System.getProperty("ExecutionOn");
		if(ExecutionOn!=null) {
			if(ExecutionOn.contentEquals("WEB")) {
				r.addPicture(is, XWPFDocument.PICTURE_TYPE_PNG, txt, Units.toEMU(400), Units.toEMU(400));
			} else {
				r.addPicture(is, XWPFDocument.PICTURE_TYPE_PNG, txt, Units.toEMU(150), Units.toEMU(300));
			}
		} else {
			r.addPicture(is, XWPFDocument.PICTURE_TYPE_PNG, txt, Units.toEMU(400), Units.toEMU(400));
		}
	}

	/**
	 * Records a passed step in every report that is currently open: the two ExtentReports tests
	 * and the two Word documents. With captureScreenshotFlag false, only the ExtentReports entries
	 * get the text and the Word documents get nothing. Otherwise, passflag decides whether the
	 * image is attached.
	 */
	public void Pass(String txt, boolean captureScreenshotFlag) {
		if (!captureScreenshotFlag) {
			// Each report holder and its current value may be absent, so each report is written
			// only when both exist. This lets one report run without the other.
			if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
				ZipReport.parentTest.get().pass(txt);
			}
			if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
				DateReport.parentTest.get().pass(txt);
			}
		} else {
			try {
				if (System.getProperty("ExecutionOn") != null) {
					// The three platform checks are independent `contains` tests, not else-if. A
					// value naming several platforms logs the step once for each match that has a
					// live driver. If ExecutionOn is set but no branch matches, the step is
					// recorded nowhere.
					if (System.getProperty("ExecutionOn").contains("ANDROID") && androidDriver != null) {
						byte[] image = CaptureScreenshot(androidDriver);
						InputStream is = new ByteArrayInputStream(image);
						if(passflag) {
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
								// ExtentReports takes the screenshot as a Base64 string, so the
								// raw PNG bytes are encoded for each report.
								ZipReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(ZipReport.document!=null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								// The break puts each entry on its own line under the previous one
								// in the Word document.
								r.addBreak();
								r.setText("Pass :--> "+txt);
							}
							if(DateReport.document!=null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
								XWPFRunM(r, is, txt);
							}
						} else {
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().pass(txt);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().pass(txt);
							}
							if(ZipReport.document!=null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
							}
							if(DateReport.document!=null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
							}
						}
					}

					if (System.getProperty("ExecutionOn").contains("IOS") && iosDriver != null) {
						byte[] image = CaptureScreenshot(iosDriver);
						InputStream is = new ByteArrayInputStream(image);
						if(passflag) {
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(ZipReport.document!=null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
								XWPFRunM(r, is, txt);
							}
							if(DateReport.document!=null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
								XWPFRunM(r, is, txt);
							}
						} else {
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().pass(txt);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().pass(txt);
							}
							if(ZipReport.document!=null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
							}
							if(DateReport.document!=null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
							}
						}
					}

					if (System.getProperty("ExecutionOn").contains("WEB") && driver != null) {
						byte[] image = CaptureScreenshot(driver);
						InputStream is = new ByteArrayInputStream(image);
						if(passflag) {
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(ZipReport.document!=null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
								XWPFRunM(r, is, txt);
							}
							if(DateReport.document!=null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
								XWPFRunM(r, is, txt);
							}
						} else {
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
								ZipReport.parentTest.get().pass(txt);
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().pass(txt);
							}
							if(ZipReport.document!=null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
							}
							if(DateReport.document!=null && DateReport.document.get()!=null) {
								XWPFParagraph p = DateReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								r.addBreak();
								r.setText("Pass :--> "+txt);
							}
						}
					}
				} else {
					// With no ExecutionOn property, the web driver is used, matching the 400x400
					// default in XWPFRunM.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);
					if(passflag) {
						if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						if(ZipReport.document!=null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Pass :--> "+txt);
							XWPFRunM(r, is, txt);
						}
						if(DateReport.document!=null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Pass :--> "+txt);
							XWPFRunM(r, is, txt);
						}
					} else {
						if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().pass(txt);
						}
						if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().pass(txt);
						}
						if(ZipReport.document!=null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Pass :--> "+txt);
						}
						if(DateReport.document!=null && DateReport.document.get()!=null) {
							XWPFParagraph p = DateReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Pass :--> "+txt);
						}
					}
				}
			} catch (IOException | InvalidFormatException e) {
				// A failure while capturing or embedding the picture is only printed. Reports
				// written before the failure keep their entry, and the remaining reports for this
				// step are skipped.
				e.printStackTrace();
			}
		}
	}
}
