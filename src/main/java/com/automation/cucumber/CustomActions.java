/*
 * Collects the step helpers used by Cucumber step code: report logging, browser and Appium session
 * setup, element actions, a reusable HTTP request and small data utilities. Each logging method
 * sends one message to up to two report test nodes (ZipReport.parentTest and
 * DateReport.parentTest) and appends a paragraph to up to two Word documents (ZipReport.document
 * and DateReport.document), skipping any target that is not set up. Screenshot variants pick a
 * driver from the ExecutionOn system property, capture or read PNG bytes, and attach them only
 * when the matching CaptureScreenshot flag is true. Driver fields must be filled by a launch
 * method or setter before any action or screenshot call.
 */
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
import org.testng.Assert;
import java.io.File;
import org.apache.commons.io.FileUtils;
import com.automation.enumerations.BrowserType;
import com.generic.DriverManager;
import io.cucumber.java.Scenario;
import java.io.FileReader;
import java.net.URL;
import java.util.Properties;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.SessionNotCreatedException;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import io.appium.java_client.MobileBy;
import io.appium.java_client.MobileElement;
import io.appium.java_client.PerformsTouchActions;
import io.appium.java_client.TouchAction;
import io.appium.java_client.touch.offset.PointOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.ResponseBody;
import org.apache.commons.lang3.RandomStringUtils;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Select;

/**
 * One instance holds a web driver, an Android driver and an iOS driver side by side, and every
 * method chooses among them itself, from ExecutionOn for logging and from Data's Device_Type for
 * the mobile helpers. All state is per instance except stepResults, which is static. Many action
 * helpers are synchronized on the instance, so two threads sharing one object take turns through
 * them, while the logging methods are not synchronized.
 */
public class CustomActions {
	/**
	 * The web session. The web actions, the WEB logging branches and the fallback used when
	 * ExecutionOn is unset all read it. LaunchBrowser, OpenUrl(BrowserType, String),
	 * launch_RemoteBrowser or setDriver fills it, and Quit ends it.
	 */
	WebDriver driver;
	/**
	 * applicationType and browserName are plain values kept for callers through their getters and
	 * setters; no method in this class reads them to make a decision.
	 */
	String applicationType = null;
	String browserName = null;
	/**
	 * Filled by launch_mobile when ExecutionOn contains ANDROID, or by setAndroidDriver. Most
	 * ANDROID logging branches check it for null and log nothing when it is missing. The mobile
	 * helpers reach it through getAndroidDriver when Device_Type is "Android".
	 */
	AndroidDriver<?> androidDriver;
	/**
	 * The iOS counterpart of androidDriver. It is filled when ExecutionOn contains IOS and is used
	 * when Device_Type is exactly "iOS", with a lower-case i.
	 */
	IOSDriver<?> iosDriver;

	/**
	 * Created by launch_mobile only for local, non-CLOUD configurations. It starts the Appium
	 * service and supplies the IP and port for the hub URL. The Quit*Mobile methods stop its
	 * service if it was ever set.
	 */
	AppiumManager appium_manager;
	/**
	 * Static, so every instance and thread shares the same list object. setStepResults swaps in
	 * the caller's list for all of them by assigning the reference, not by adding entries.
	 */
	public static ArrayList<Map<String, String>> stepResults = new ArrayList<Map<String, String>>();

	public static ArrayList<Map<String, String>> getStepResults() {
		return stepResults;
	}
	public static void setStepResults(ArrayList<Map<String, String>> stepResults) {
		CustomActions.stepResults = stepResults;
	}

	/**
	 * Per-instance test data. The mobile helpers read Device_Type from it and compare it exactly,
	 * case-sensitively, with "Android" or "iOS". Hashtable.get returns null for a missing key, so
	 * a helper called before Device_Type is put throws NullPointerException on contentEquals.
	 */
	public Hashtable<String, String> Data = new Hashtable<>();

	/**
	 * Each capture flag is read once, when this instance is constructed. An unset property falls
	 * back to the literal default string, and Boolean.parseBoolean turns anything other than a
	 * case-insensitive "true" into false, so "yes" or "1" mean false. If a property is changed
	 * later, for example by LoadProperties, only instances created afterwards see the change.
	 */
	boolean passflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotPass")!=null?System.getProperty("CaptureScreenshotPass"):"true");
	/**
	 * The default is true, so failure entries carry their screenshot unless CaptureScreenshotFail
	 * is set to some value other than true.
	 */
	boolean failflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotFail")!=null?System.getProperty("CaptureScreenshotFail"):"true");
	/**
	 * The default is true. It governs attachment for both Skip overloads that take a screenshot
	 * flag or path.
	 */
	boolean skipflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotSkip")!=null?System.getProperty("CaptureScreenshotSkip"):"true");
	/**
	 * The default is false. A call to Info(text, true) still captures a screenshot, but it logs
	 * text only unless CaptureScreenshotInfo is "true".
	 */
	boolean infoflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotInfo")!=null?System.getProperty("CaptureScreenshotInfo"):"false");
	/**
	 * The default is false, like infoflag. Error screenshots are therefore captured but left out
	 * of the entries unless CaptureScreenshotError is "true".
	 */
	boolean errorflag = Boolean.parseBoolean(System.getProperty("CaptureScreenshotError")!=null?System.getProperty("CaptureScreenshotError"):"false");

	public WebDriver getDriver() {
		return driver;
	}

	/**
	 * Only assigns the field. A driver that was already here is not quit, so a caller that swaps
	 * sessions must end the old one itself.
	 */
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
		// ExecutionOn is compared exactly here with contentEquals, while the logging methods test
		// it with contains. A value such as WEB_CHROME therefore takes the web branch when logging
		// but gets the mobile picture size in this method.
		String ExecutionOn = System.getProperty("ExecutionOn");
		if(ExecutionOn!=null) {
			if(ExecutionOn.contentEquals("WEB")) {
				// Units.toEMU converts points to EMU at 12700 per point, so 400 points becomes
				// 5,080,000 EMU on each side. The picture is drawn as a 400 by 400 point square
				// whatever the screenshot's aspect ratio, so wide browser captures are squeezed
				// into it.
				r.addPicture(is, XWPFDocument.PICTURE_TYPE_PNG, txt, Units.toEMU(400), Units.toEMU(400));
			} else {
				// Any ExecutionOn other than the exact string WEB, for example ANDROID or IOS,
				// gets a frame 150 points wide and 300 points tall. That is a 1:2 portrait box for
				// phone screens.
				r.addPicture(is, XWPFDocument.PICTURE_TYPE_PNG, txt, Units.toEMU(150), Units.toEMU(300));
			}
		} else {
			// When ExecutionOn is missing, the web square is used. This matches the logging
			// methods, which also fall back to the web driver in that case.
			r.addPicture(is, XWPFDocument.PICTURE_TYPE_PNG, txt, Units.toEMU(400), Units.toEMU(400));
		}
	}

	/**
	 * Logs a passed step. With captureScreenshotFlag false it adds a text pass entry to each
	 * available report node and writes nothing to the Word documents. With true it captures from
	 * the driver that ExecutionOn selects; passflag then decides whether the image is attached,
	 * and a "Pass :--> " paragraph is appended to each open document. Exceptions from adding
	 * pictures are printed and swallowed, so callers never see them and the step is not stopped.
	 */
	public void Pass(String txt, boolean captureScreenshotFlag) {
		// This short path does not touch the Word documents at all. Screenshot-less passes
		// therefore appear only in the report nodes.
		if (!captureScreenshotFlag) {
			// Each target is checked at two levels. The holder itself may be null before reporting
			// is set up, and its current value may be null outside a started test. Either case
			// quietly skips that one target and leaves the others.
			if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
				ZipReport.parentTest.get().pass(txt);
			}
			if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
				DateReport.parentTest.get().pass(txt);
			}
		} else {
			// XWPFRun.addPicture declares IOException and InvalidFormatException, which is why
			// every screenshot path sits inside this try.
			try {
				// ExecutionOn is read again on every call, so setting the property in the middle
				// of a run takes effect at once. The capture flags, by contrast, were fixed when
				// the instance was built.
				if (System.getProperty("ExecutionOn") != null) {
					// The ANDROID, IOS and WEB checks below are separate ifs, not else-ifs. A
					// value containing two tokens, such as ANDROID_WEB, logs once per matching
					// platform. A value that matches none, or a match whose driver is null, logs
					// nothing at all, not even text.
					if (System.getProperty("ExecutionOn").contains("ANDROID") && androidDriver != null) {
						// The screenshot is captured before passflag is checked. Every call with
						// the flag set therefore pays for a device round trip, even when the image
						// will not be attached.
						byte[] image = CaptureScreenshot(androidDriver);
						// The stream wraps the same bytes used for the Base64 report entry. It is
						// handed to XWPFRunM, which adds the picture to the Word run.
						InputStream is = new ByteArrayInputStream(image);
						if(passflag) {
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null) {
								// The PNG bytes are Base64-encoded and embedded in the report
								// entry itself. The report does not depend on any image file on
								// disk; the cost is that its size grows with every attached
								// screenshot.
								ZipReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null) {
								DateReport.parentTest.get().pass(txt, MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
							}
							// Word entries are written after both report nodes. If a report call
							// throws an unchecked exception, no paragraph is added for this step.
							if(ZipReport.document!=null && ZipReport.document.get()!=null) {
								XWPFParagraph p = ZipReport.document.get().createParagraph();
								XWPFRun r = p.createRun();
								// addBreak puts a line break at the start of the run, so
								// consecutive entries are visually separated inside the document.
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

					// The iOS branch follows the Android one but uses iosDriver. With passflag on,
					// both documents get the picture here.
					if (System.getProperty("ExecutionOn").contains("IOS") && iosDriver != null) {
						byte[] image = CaptureScreenshot(iosDriver);
						InputStream is = new ByteArrayInputStream(image);
						// passflag is the same flag for all three platforms. No separate setting
						// exists for mobile versus web pass screenshots.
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

					// The WEB branch captures from the driver field, the same session that Click,
					// SendKeys and the other web helpers act on. The image therefore shows the
					// page state those helpers just produced.
					if (System.getProperty("ExecutionOn").contains("WEB") && driver != null) {
						byte[] image = CaptureScreenshot(driver);
						InputStream is = new ByteArrayInputStream(image);
						// On this branch, the picture appended to each document is sized by
						// XWPFRunM as a 400 by 400 point square when ExecutionOn is exactly WEB.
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
					// With no ExecutionOn at all, the web driver is used without a null check.
					// CaptureScreenshot catches only WebDriverException, so a missing session
					// surfaces as a NullPointerException that leaves this method.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);
					// In this fallback, passflag gates attachment exactly as it does on the
					// platform branches, and the pictures use the square web size.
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
						// The text-only fallback still writes "Pass :--> " paragraphs, unlike the
						// captureScreenshotFlag false path, which skips the documents.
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
				// The catch covers only checked exceptions from the document picture calls.
				// Targets written before the failure keep their entries, so a report node can show
				// the step while a document lacks it.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Info with an optional screenshot, using the same target checks and ExecutionOn dispatch as
	 * Pass(String, boolean), with "Info :--> " paragraphs. Because infoflag defaults to false, a
	 * true CaptureScreenshotFlag normally still logs plain text after capturing. The annotation
	 * only silences compiler warnings about the ByteArrayInputStream objects not being closed;
	 * closing them would have no effect.
	 */
	@SuppressWarnings("resource")
	public void Info(String text,boolean CaptureScreenshotFlag) {

		// With the flag false, only the report nodes receive the message. The Word documents get
		// nothing, as in Pass.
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
				// ExecutionOn is looked up on each call through System.getProperty. The branches
				// below re-read it rather than keep a local copy, which gives the same result
				// unless another thread changes it.
				if (System.getProperty("ExecutionOn") != null) {
					// Here the driver null check is nested inside the platform test, not joined
					// with &&. The effect is the same: with no Android driver there is no capture
					// and no entry.
					if (System.getProperty("ExecutionOn").contains("ANDROID")) {
						if (androidDriver != null) {
							// The capture happens before infoflag is read, so with the default
							// infoflag of false the device is still asked for a screenshot that is
							// then dropped.
							byte[] image = CaptureScreenshot(androidDriver);
							InputStream is = new ByteArrayInputStream(image);
							// When infoflag is on, the image goes to both report nodes and into
							// both Word documents.
							if(infoflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									// The Media object is built separately for each node, encoding
									// the same bytes twice. Each node therefore holds its own copy
									// of the image.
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
							// The document checks mirror the report ones: a null holder or a null
							// current document skips only that document.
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
							} else {
								// With infoflag off, the entry is text-only but still reaches all
								// four targets, documents included.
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

					// Handles IOS independently of the ANDROID check above. A combined value logs
					// twice, once per driver that is present.
					if (System.getProperty("ExecutionOn").contains("IOS")) {
						if (iosDriver != null) {
							byte[] image = CaptureScreenshot(iosDriver);
							InputStream is = new ByteArrayInputStream(image);
							// infoflag applies here exactly as on the Android branch; there is no
							// per-platform info setting.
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
					
					// The WEB branch uses the driver field. If a mobile run also sets driver and
					// ExecutionOn contains WEB, the web page is logged as an additional entry.
					if (System.getProperty("ExecutionOn").contains("WEB")) {
						if (driver != null) {
							byte[] image = CaptureScreenshot(driver);
							InputStream is = new ByteArrayInputStream(image);
							// With the flag on, browser screenshots are embedded in the report as
							// Base64 and in the documents at the size chosen by XWPFRunM.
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
					// With ExecutionOn unset, the web driver is captured without a null check, so
					// a missing driver ends the method with an exception rather than a log entry.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);
					// In this fallback, infoflag works the same way as on the platform branches.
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
						// The text-only fallback writes to every available target, including both
						// documents.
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
				// Picture failures are printed and swallowed. The info entry may then be missing
				// from the later targets.
				e.printStackTrace();
			}
		}
	}


	/**
	 * Logs a failed step. When CaptureScreenshotFlag is true, it also ends the step: after the
	 * report and document writes, Assert.fail(text) throws AssertionError, which the catch does
	 * not intercept. With the flag false it adds text fail entries only and returns normally, so
	 * the calling step continues. The annotation only silences warnings about the byte-array
	 * streams.
	 */
	@SuppressWarnings("resource")
	public void Fail(String text,boolean CaptureScreenshotFlag) {

		// The no-screenshot path neither writes Word paragraphs nor asserts, so the failure exists
		// only as report entries.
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
			// Everything that can throw a checked exception is inside this try, and the assertion
			// comes after it. That ordering makes the step fail even when a document write went
			// wrong.
			try {
				if (System.getProperty("ExecutionOn") != null) {
					// The dispatch is the same as in Pass: independent platform tests, each
					// needing its own driver.
					if (System.getProperty("ExecutionOn").contains("ANDROID")) {
						if (androidDriver != null) {
							byte[] image = CaptureScreenshot(androidDriver);
							InputStream is = new ByteArrayInputStream(image);
							// failflag defaults to true, so failure screenshots are attached
							// unless CaptureScreenshotFail turns them off.
							if(failflag) {
							if (ZipReport.parentTest != null) {
								if (ZipReport.parentTest.get() != null) {
									// The fail entry carries the screenshot embedded as Base64.
									// The report node records it as a failed log line with the
									// image.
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
							// Both documents receive "Fail :--> " followed by the text, then the
							// picture in the same run.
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
								// With failflag off, the fail is still recorded everywhere, just
								// without an image, and the assertion below still runs.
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

					// The IOS branch is independent of the Android one. On a run where both tokens
					// appear in ExecutionOn, the failure is logged twice before the single
					// assertion.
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
					// The WEB branch captures the browser page at the moment of failure, before
					// any later step could change it.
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
					// With ExecutionOn unset, the web driver is assumed. A null driver raises
					// NullPointerException from CaptureScreenshot, and the method leaves before
					// reaching the assertion.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);
					// In this fallback, failflag gates the image just as on the platform branches.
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
						// The text-only failure still writes paragraphs into both documents.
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
				// Only the picture-related checked exceptions are caught. The print keeps the
				// failure visible in the console while execution continues to the assertion.
				e.printStackTrace();
			}
			// The message given to TestNG is the bare text, without the "Fail :--> " prefix. The
			// step fails even if ExecutionOn matched no platform and nothing was logged.
			Assert.fail(text);
		}
	}

	/**
	 * Same reporting as Fail(String, boolean), but it never asserts. A step can record a failure
	 * and keep running its remaining actions, and the runner is not told to stop.
	 */
	public void Fail_without_Exception(String text, boolean captureScreenshotFlag) {
		// Text-only path: report nodes only, with no document paragraphs.
		if (!captureScreenshotFlag) {
			
			// These ifs have no braces. Each condition guards just the next statement, and the
			// blank lines between them change nothing.
			if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
				
				ZipReport.parentTest.get().fail(text);
			if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
				
				DateReport.parentTest.get().fail(text);
			
		} else {
			// The checked exceptions from the picture calls are caught at the end. Because nothing
			// is rethrown, this method never ends the step.
			try {
				if(System.getProperty("ExecutionOn")!=null) {
					// The platform test and the driver null check are combined. A missing Android
					// driver skips the whole branch, including the capture.
					if (System.getProperty("ExecutionOn").contains("ANDROID") && androidDriver != null) {
						byte[] image = CaptureScreenshot(androidDriver);
						InputStream is = new ByteArrayInputStream(image);
						// failflag gates attachment here too, so turning off failure screenshots
						// affects both the asserting and the non-asserting failure methods.
						if(failflag) {

							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().fail(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							// Each document gets its own paragraph and run. The p and r names are
							// reused per branch, and each is scoped to its own block.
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
							
						}
						else{
							
							// With failflag off, text fail entries go to all four targets. The
							// doubled semicolon below is an empty statement with no effect.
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
					// IOS branch: independent of ANDROID, and it requires iosDriver to be set.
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
					// WEB branch: uses the driver field and runs only when it is non-null.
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

					// With ExecutionOn unset, the web driver is captured without a null check, so
					// a missing session throws instead of logging.
					byte[] image = CaptureScreenshot(driver);
					InputStream is = new ByteArrayInputStream(image);

					// In the fallback, the same failflag decides whether the image is kept.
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
						
						// Text-only fallback: fail entries without an image, plus paragraphs in
						// both documents.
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
				// Swallowed after printing. The caller continues exactly as if everything had been
				// written.
				e.printStackTrace();
			}
		}
	}
	/**
	 * Logs a warning. Entries are made with the report nodes' warning method, and paragraphs start
	 * with "Warn :--> ". It never asserts, so the step always continues. The screenshot dispatch
	 * is the same as in Pass(String, boolean), with a capture-flag check made after the image is
	 * taken.
	 */
	public void Warn(String text, boolean captureScreenshotFlag) {
		// Text-only path: warning entries in the report nodes only, with no Word paragraphs.
		if (!captureScreenshotFlag) {
			
			// Brace-less ifs again. The doubled semicolon after the DateReport call is an empty
			// statement.
			if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
				
				ZipReport.parentTest.get().warning(text);
			if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
				
				DateReport.parentTest.get().warning(text);;
			
		} else {
			// Checked exceptions from the picture calls are printed below and never reach the
			// caller.
			try {
				if(System.getProperty("ExecutionOn")!=null) {
					// Android branch: it needs androidDriver non-null, otherwise nothing is
					// logged.
					if (System.getProperty("ExecutionOn").contains("ANDROID") && androidDriver != null) {
						byte[] image = CaptureScreenshot(androidDriver);
						InputStream is = new ByteArrayInputStream(image);

						if(failflag) {
							
							// With the flag on, the warning carries the Base64 screenshot in both
							// report nodes.
							if(ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null)
								
								ZipReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							if(DateReport.parentTest!=null&&DateReport.parentTest.get()!=null)
								
								DateReport.parentTest.get().warning(text,
										MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image))
										.build());
							
							// Word paragraphs for warnings use the "Warn :--> " prefix followed by
							// the picture in the same run.
							if(ZipReport.document!=null&&ZipReport.document.get()!=null) {
								XWPFParagraph p =ZipReport.document.get().createParagraph();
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
							
							// With the flag off, warnings are text-only but still reach both
							// documents.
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
					// IOS branch, independent of ANDROID.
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
					// WEB branch, using the driver field.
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
					
					// Fallback when ExecutionOn is unset: the web driver is captured with no null
					// check.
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
						
						// Text-only fallback writing to all four targets.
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
				// Printed and swallowed, like the other logging methods. Warnings can never fail a
				// step.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Logs a skipped step. With a screenshot requested, skipflag (default true) decides whether
	 * the capture is attached, and paragraphs start with "Skip :--> ". It never asserts.
	 */
	public void Skip(String text,boolean captureScreenshotFlag) {

		// This path touches only the report nodes. The Word documents get no entry.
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
			// The try surrounds all screenshot branches. A picture failure in one document stops
			// the remaining writes for that call.
			try {

				if(System.getProperty("ExecutionOn") != null) {
					// Android branch: it requires androidDriver. The capture happens regardless of
					// skipflag.
					if(System.getProperty("ExecutionOn").contains("ANDROID")&& androidDriver != null) {
					byte[] image = CaptureScreenshot(androidDriver);
					InputStream is =new ByteArrayInputStream(image);
					
					// skipflag defaults to true, so skipped steps carry an image unless
					// CaptureScreenshotSkip turns it off.
					if(skipflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							// The skip entry embeds the PNG as Base64 in each report node.
							ZipReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().skip(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						// Both documents get a "Skip :--> " paragraph with the picture.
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
						// With skipflag off, the skip is still logged to all four targets,
						// text-only.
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
					
					// IOS branch, independent of the Android check above.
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
					
					// WEB branch, capturing the browser session.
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
					// With ExecutionOn unset, the web driver is used without a null check.
					byte[] image = CaptureScreenshot(driver);
					InputStream is =new ByteArrayInputStream(image);
					
					// In the fallback, skipflag gates attachment as on the platform branches.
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
						// Text-only fallback: skip entries in both nodes and paragraphs in both
						// documents.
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
				// Printed and swallowed; the caller sees a normal return.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Logs an error entry with "Error :--> " paragraphs. Unlike the one-argument Error, it never
	 * calls Assert.fail, so the step continues. errorflag defaults to false, so a requested
	 * screenshot is captured but not attached unless CaptureScreenshotError is "true".
	 */
	public void Error(String text,boolean captureScreenshotFlag) {
		
		// Text-only path: error entries in the report nodes, with no document paragraphs.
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
			// Wraps the screenshot branches. Checked picture exceptions are printed at the end and
			// not rethrown.
			try {
				if(System.getProperty("ExecutionOn") != null) {
					if(System.getProperty("ExecutionOn").contains("ANDROID")) {
					
					byte[] image = CaptureScreenshot(androidDriver);
					InputStream is =new ByteArrayInputStream(image);
					
					// errorflag is separate from failflag. Turning on failure screenshots does not
					// turn on error screenshots.
					if(errorflag) {
						
						if(ZipReport.parentTest!= null && ZipReport.parentTest.get()!=null) {
							// With errorflag on, each report node gets the error entry with the
							// Base64 image.
							ZipReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						if(DateReport.parentTest!= null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text,MediaEntityBuilder.createScreenCaptureFromBase64String(Base64.getEncoder().encodeToString(image)).build());
						}
						
						// Each document receives an "Error :--> " paragraph followed by the
						// picture.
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
						
						// With errorflag off, which is the default, the error is logged to all
						// four targets without an image.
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
					
					// IOS branch: it needs iosDriver non-null and is independent of ANDROID.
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
					
					// WEB branch: it needs the driver field non-null.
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
					// With ExecutionOn unset, the web driver is captured without a null check.
					byte[] image = CaptureScreenshot(driver);
					InputStream is =new ByteArrayInputStream(image);
					
					// In the fallback, errorflag decides attachment exactly as on the platform
					// branches.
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
						
						// Text-only fallback, reaching all four targets.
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
				// Printed and swallowed; the caller continues.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Overload that takes an image file path instead of capturing. The report entries point at the
	 * file through createScreenCaptureFromPath, so they show the image only while that path stays
	 * reachable, while the Word documents embed the bytes read here. The file is read before
	 * anything is logged, so a missing file throws IOException, which is printed, and that
	 * platform gets no entry.
	 */
	public void Pass( String text,String screenshot) {
		try {
			// An ExecutionOn value is still needed to pick a branch, even though no live capture
			// happens.
			if(System.getProperty("ExecutionOn")!=null) {
			// The platform's driver must be non-null even though it is not used to take the
			// picture. A null driver skips logging entirely, even when the file exists.
			if(System.getProperty("ExecutionOn").contains("ANDROID")&&androidDriver!=null) {
			// FileUtils.readFileToByteArray loads the whole file into memory. These bytes feed
			// only the Word pictures; the report nodes use the path.
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			// The stream over the file bytes is given to XWPFRunM so the document embeds a copy
			// that no longer depends on the file.
			InputStream is = new ByteArrayInputStream(image);
			// passflag controls attachment for file-based passes as well as captured ones.
			if(passflag) {
				// The path string is stored in the entry as given. A relative path is resolved
				// later, wherever the report is opened.
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    // On the Android branch with passflag on, the document entries are built here from
			    // the file bytes read above.
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
 			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
				    	XWPFParagraph p = DateReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Pass :--> "+text);
				        XWPFRunM(r,is,text);
				}
			}else {
				// With passflag off, the file is still read above, so a missing file prevents even
				// the text entry.
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text);}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text);}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
					XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
				}
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
					XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
				}
			}}
			// The IOS branch repeats the file read. A value with two tokens reads the same file
			// twice and logs twice.
			if(System.getProperty("ExecutionOn").contains("IOS")&&iosDriver!=null) {
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			InputStream is = new ByteArrayInputStream(image);
			if(passflag) {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
			    	XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			}else {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text);}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text);}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
					XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
				}
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
					XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
				}
			}}
			// The WEB branch needs the driver field non-null, though only the file is used.
			if(System.getProperty("ExecutionOn").contains("WEB")&&driver!=null) {
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			InputStream is = new ByteArrayInputStream(image);
			if(passflag) {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
			    	XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			}else {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text);}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text);}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
					XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
				}
			    // In the text-only WEB case, the documents get the "Pass :--> " line without a
			    // picture.
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
					XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
				}
			}}}else {
				// With ExecutionOn unset, no driver is needed at all; only the file must be
				// readable.
				byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
				InputStream is = new ByteArrayInputStream(image);
				// In the fallback, passflag decides between the path-based image and plain text.
				if(passflag) {
					if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
				    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
				    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
				    	XWPFParagraph p = ZipReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Pass :--> "+text);
    			    	XWPFRunM(r,is,text);
				    }
				    if (DateReport.document!=null&&DateReport.document.get()!=null) {
				    	XWPFParagraph p = DateReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Pass :--> "+text);
    			    	XWPFRunM(r,is,text);
				    }
				}else {
					// Text-only fallback to all four targets. The file was already read above, so
					// it still has to exist.
					if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text);}
				    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text);}
				    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
						XWPFParagraph p = ZipReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Pass :--> "+text);
					}
				    if (DateReport.document!=null&&DateReport.document.get()!=null) {
						XWPFParagraph p = DateReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Pass :--> "+text);
					}
				}}
		}catch (IOException | InvalidFormatException e) {e.printStackTrace();}
	}
	
	
	/**
	 * Path-based info. The report nodes reference the file path, the documents embed its bytes,
	 * and infoflag (default false) decides whether either gets the image. The file is read before
	 * logging, so with infoflag off a missing file still prevents the entry.
	 */
	public void Info(String text,String screenshot) {
		try {
			if(System.getProperty("ExecutionOn")!=null) {
			// Requires ExecutionOn to contain ANDROID and androidDriver to be set, although the
			// driver itself is not used.
			if(System.getProperty("ExecutionOn").contains("ANDROID")&&androidDriver!=null) {
			// This reads the whole image eagerly, even when infoflag is off and the bytes will not
			// be used.
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			InputStream is = new ByteArrayInputStream(image);
			// With the default infoflag of false, this method logs text only despite being given a
			// screenshot path.
			if(infoflag) {
				// The entry stores a reference to the path, not the image data.
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
			    	XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			}else {
				// Text-only info entries, including the document paragraphs.
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text);}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text);}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
					XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
				}
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
					XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
				}
			}}
			// IOS branch: same file, iosDriver must be non-null.
			if(System.getProperty("ExecutionOn").contains("IOS")&&iosDriver!=null) {
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			InputStream is = new ByteArrayInputStream(image);
			if(infoflag) {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
			    	XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			}else {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text);}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text);}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
					XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
				}
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
					XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
				}
			}}
			// WEB branch: the driver field must be non-null.
			if(System.getProperty("ExecutionOn").contains("WEB")&&driver!=null) {
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			InputStream is = new ByteArrayInputStream(image);
			if(infoflag) {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
			    	XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
    			    XWPFRunM(r,is,text);
			    }
			}else {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text);}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text);}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
					XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
				}
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
					XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
				}
			}}}else {
				// With ExecutionOn unset, no driver check is made and only the file matters.
				byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
				InputStream is = new ByteArrayInputStream(image);
				// infoflag gates attachment in the fallback too.
				if(infoflag) {
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
			        XWPFRunM(r,is,text);
			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
			    	XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Info :--> "+text);
			        XWPFRunM(r,is,text);
			    }
				}else {
					if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().info(text);}
				    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().info(text);}
				    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
						XWPFParagraph p = ZipReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Info :--> "+text);
					}
				    if (DateReport.document!=null&&DateReport.document.get()!=null) {
						XWPFParagraph p = DateReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Info :--> "+text);
					}
				}	
			}
		}catch (IOException | InvalidFormatException e) {e.printStackTrace();}
	}

	/**
	 * Path-based failure. It logs like the other file overloads, with "Fail :--> " paragraphs, and
	 * then always throws AssertionError through Assert.fail(text), whichever branch ran and
	 * whether or not anything was logged.
	 */
	public void Fail(String text,String ScreenCapture) {

		try {

			// The three platform blocks below are independent. Each nests its driver check inside
			// the platform test.
			if(System.getProperty("ExecutionOn")!=null){
				// Android block: the file is read only after the driver check passes.
				if(System.getProperty("ExecutionOn").contains("ANDROID")){
					// A missing Android driver skips the file read and all logging, but the
					// assertion at the end still fails the step.
					if(androidDriver!=null){
						// A missing or unreadable file throws IOException here. It is printed by
						// the catch, and control continues to the assertion.
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						// failflag defaults to true, so the fail entry references the image path
						// unless CaptureScreenshotFail is off.
						if(failflag){
							if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null){
								// The path goes into the report entry unchanged. The file must
								// still exist at that path when the report is viewed.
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
							// With failflag off, text-only fail entries are written, still
							// followed by the assertion.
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
				// IOS block, structured like the Android one and independent of it.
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
				// WEB block: it needs the driver field.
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
				// With ExecutionOn unset, the file is read without any driver check.
				byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
				InputStream is = new ByteArrayInputStream(image);

				// In the fallback, failflag decides between the path-based image and plain text.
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
			// Only the file and picture exceptions are caught, and execution continues to the
			// assertion.
			e.printStackTrace();
		}
		// Outside the try, so it runs on every path. The message is the bare text, with no prefix.
		Assert.fail(text);
	}
	/**
	 * Same as Fail(String, String) without the final assertion. It records a failure from an image
	 * file and returns, letting the step carry on.
	 */
	public void Fail_without_Exception(String text,String ScreenCapture) {

		try {
			// ExecutionOn selects the platform blocks; each one needs its own driver non-null.
			if(System.getProperty("ExecutionOn")!=null){
				if(System.getProperty("ExecutionOn").contains("ANDROID")){
					if(androidDriver!=null){
						// The file is read here, before logging. A read failure is printed and
						// nothing is logged for this platform.
						byte[] image = FileUtils.readFileToByteArray(new File(ScreenCapture));
						InputStream is = new ByteArrayInputStream(image);

						// failflag gates whether the path is attached to the fail entries.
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
							// Text-only failure entries to all four targets when failflag is off.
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
				// IOS block, independent of the Android one.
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
				// WEB block: it requires the driver field.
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
				// Fallback with no driver check; only the file must be readable.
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
			// Printed and swallowed; this method never fails the step.
			e.printStackTrace();
		}
	}

    /**
     * Path-based warning. The report nodes get warning entries referencing the file, and the
     * documents get "Warn :--> " paragraphs with the embedded bytes. It never asserts.
     */
    public void Warn(String text, String screenshotPath)
    {
        try
        {
            // The branch choice follows ExecutionOn, read fresh on each call.
            if (System.getProperty("ExecutionOn")!=null)
            {
                // Android: the driver must be non-null before the file is read.
                if(System.getProperty("ExecutionOn").contains("ANDROID")&& androidDriver!=null)
                {
                    // A missing file throws IOException here; it is caught at the end and no
                    // warning is logged.
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    if(failflag)
                    {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            // The report entry carries the path; viewers resolve it when the
                            // report is opened.
                            ZipReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Warn :--> "+text);
                            XWPFRunM(r,is,text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Warn :--> "+text);
                            XWPFRunM(r1,is,text);
                        }
                    }
                    else {
                        // Without attachment, warning text still reaches both nodes and both
                        // documents.
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().warning(text);
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().warning(text);
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Warn :--> "+text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Warn :--> "+text);
                        }
                    }
                }
                // IOS block, independent of ANDROID.
                if(System.getProperty("ExecutionOn").contains("IOS")&& iosDriver!=null)
                {
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    if(failflag)
                    {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Warn :--> "+text);
                            XWPFRunM(r,is,text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Warn :--> "+text);
                            XWPFRunM(r1,is,text);
                        }
                    }
                    else {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().warning(text);
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().warning(text);
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Warn :--> "+text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Warn :--> "+text);
                        }
                    }
                }
                // WEB block, gated on the driver field.
                if(System.getProperty("ExecutionOn").contains("WEB")&& driver!=null)
                {
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    if(failflag)
                    {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Warn :--> "+text);
                            XWPFRunM(r,is,text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Warn :--> "+text);
                            XWPFRunM(r1,is,text);
                        }
                    }
                    else {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().warning(text);
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().warning(text);
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Warn :--> "+text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Warn :--> "+text);
                        }
                    }
                }
            }
            else {
                // With ExecutionOn unset, only the file is needed.
                byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                InputStream is=new ByteArrayInputStream(image);
                if(failflag)
                {
                    if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                    {
                        ZipReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                    }
                    if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                    {
                        DateReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                    }
                    if(ZipReport.document!=null && ZipReport.document.get()!=null)
                    {
                        XWPFParagraph p=ZipReport.document.get().createParagraph();
                        XWPFRun r=p.createRun();
                        r.addBreak();
                        r.setText("Warn :--> "+text);
                        XWPFRunM(r,is,text);
                    }
                    if(DateReport.document!=null && DateReport.document.get()!=null)
                    {
                        XWPFParagraph p1=DateReport.document.get().createParagraph();
                        XWPFRun r1=p1.createRun();
                        r1.addBreak();
                        r1.setText("Warn :--> "+text);
                        XWPFRunM(r1,is,text);
                    }
                }
                else {
                    if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                    {
                        ZipReport.parentTest.get().warning(text);
                    }
                    if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                    {
                        DateReport.parentTest.get().warning(text);
                    }
                    if(ZipReport.document!=null && ZipReport.document.get()!=null)
                    {
                        XWPFParagraph p=ZipReport.document.get().createParagraph();
                        XWPFRun r=p.createRun();
                        r.addBreak();
                        r.setText("Warn :--> "+text);
                    }
                    if(DateReport.document!=null && DateReport.document.get()!=null)
                    {
                        XWPFParagraph p1=DateReport.document.get().createParagraph();
                        XWPFRun r1=p1.createRun();
                        r1.addBreak();
                        r1.setText("Warn :--> "+text);
                    }
                }
            }
        } catch (IOException | InvalidFormatException e) {
            // Printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Path-based skip. skipflag (default true) decides whether the report entries reference the
     * image and the documents embed it. Paragraphs start with "Skip :--> ". It never asserts.
     */
    public void Skip(String text, String screenshotPath)
    {
        try
        {
            // Dispatch by ExecutionOn; a value that matches no platform logs nothing.
            if (System.getProperty("ExecutionOn")!=null)
            {
                // Android block, requiring androidDriver even though only the file is used.
                if(System.getProperty("ExecutionOn").contains("ANDROID")&& androidDriver!=null)
                {
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    // With skipflag on by default, skipped steps show the image from the given
                    // path.
                    if(skipflag)
                    {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            // The skip entry stores the path, not the image data.
                            ZipReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Skip :--> "+text);
                            XWPFRunM(r,is,text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Skip :--> "+text);
                            XWPFRunM(r1,is,text);
                        }
                    }
                    else {
                        // Text-only skip entries plus document paragraphs when skipflag is off.
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().skip(text);
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().skip(text);
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Skip :--> "+text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Skip :--> "+text);
                        }
                    }
                }
                // IOS block, independent of the Android block.
                if(System.getProperty("ExecutionOn").contains("IOS")&& iosDriver!=null)
                {
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    if(skipflag)
                    {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Skip :--> "+text);
                            XWPFRunM(r,is,text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Skip :--> "+text);
                            XWPFRunM(r1,is,text);
                        }
                    }
                    else {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().skip(text);
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().skip(text);
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Skip :--> "+text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Skip :--> "+text);
                        }
                    }
                }
                // WEB block, needing the driver field.
                if(System.getProperty("ExecutionOn").contains("WEB")&& driver!=null)
                {
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    if(skipflag)
                    {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Skip :--> "+text);
                            XWPFRunM(r,is,text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Skip :--> "+text);
                            XWPFRunM(r1,is,text);
                        }
                    }
                    else {
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().skip(text);
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().skip(text);
                        }
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            r.addBreak();
                            r.setText("Skip :--> "+text);
                        }
                        if(DateReport.document!=null && DateReport.document.get()!=null)
                        {
                            XWPFParagraph p1=DateReport.document.get().createParagraph();
                            XWPFRun r1=p1.createRun();
                            r1.addBreak();
                            r1.setText("Skip :--> "+text);
                        }
                    }
                }
            }
            else {
                // Fallback: the file is read with no driver check.
                byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                InputStream is=new ByteArrayInputStream(image);
                if(skipflag)
                {
                    if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                    {
                        ZipReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                    }
                    if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                    {
                        DateReport.parentTest.get().skip(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                    }
                    if(ZipReport.document!=null && ZipReport.document.get()!=null)
                    {
                        XWPFParagraph p=ZipReport.document.get().createParagraph();
                        XWPFRun r=p.createRun();
                        r.addBreak();
                        r.setText("Skip :--> "+text);
                        XWPFRunM(r,is,text);
                    }
                    if(DateReport.document!=null && DateReport.document.get()!=null)
                    {
                        XWPFParagraph p1=DateReport.document.get().createParagraph();
                        XWPFRun r1=p1.createRun();
                        r1.addBreak();
                        r1.setText("Skip :--> "+text);
                        XWPFRunM(r1,is,text);
                    }
                }
                else {
                    if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                    {
                        ZipReport.parentTest.get().skip(text);
                    }
                    if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                    {
                        DateReport.parentTest.get().skip(text);
                    }
                    if(ZipReport.document!=null && ZipReport.document.get()!=null)
                    {
                        XWPFParagraph p=ZipReport.document.get().createParagraph();
                        XWPFRun r=p.createRun();
                        r.addBreak();
                        r.setText("Skip :--> "+text);
                    }
                    if(DateReport.document!=null && DateReport.document.get()!=null)
                    {
                        XWPFParagraph p1=DateReport.document.get().createParagraph();
                        XWPFRun r1=p1.createRun();
                        r1.addBreak();
                        r1.setText("Skip :--> "+text);
                    }
                }
            }
        } catch (IOException | InvalidFormatException e) {
            // Printed and swallowed.
            e.printStackTrace();
        }
    }

	/**
	 * Path-based error. Report nodes get error entries, and documents get "Error :--> "
	 * paragraphs. errorflag (default false) decides whether the image is attached. It never
	 * asserts, unlike Error(String).
	 */
	public void Error(String text, String ScreenshotPath)  {
		try {
			// ExecutionOn picks the blocks below, and each block is evaluated independently.
			if (System.getProperty("ExecutionOn")!=null) {
				
				// This ANDROID block does not look at androidDriver. It logs from the file
				// whenever ExecutionOn contains ANDROID, whereas the IOS and WEB blocks still
				// require their driver.
				if (System.getProperty("ExecutionOn").contains("ANDROID")) {
					byte[] image;
					// Reading the file can throw IOException, which the catch at the end prints,
					// ending this call's logging.
					image = FileUtils.readFileToByteArray(new File(ScreenshotPath));
					InputStream is = new ByteArrayInputStream(image);
					// With the default errorflag of false, the entries are text-only even though
					// the file was read.
					if(errorflag) {
						if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
							// The path is recorded in the report entry; the documents embed the
							// bytes through XWPFRunM.
							ZipReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
						}
						if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
						}
						if(ZipReport.document != null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							
							r.setText("Error :--> "+text);
							XWPFRunM(r, is, text);
						}
						if(DateReport.document != null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();						
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> "+text);
							XWPFRunM(r1, is, text);
						}
					}
					else{
						// Text-only error entries to all four targets.
						if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text);
						}
						if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text);
						}
						if(ZipReport.document != null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> "+text);
						}
						if(DateReport.document != null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();						
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> "+text);						
						} 
					}
				} 
				// IOS block: it requires iosDriver non-null.
				if (System.getProperty("ExecutionOn").contains("IOS")&&iosDriver!=null) {
					byte[] image = FileUtils.readFileToByteArray(new File(ScreenshotPath));
					InputStream is = new ByteArrayInputStream(image);
					if(errorflag) {
						if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
						}
						if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
						}
						if(ZipReport.document != null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();							
							r.setText("Error :--> "+text);
							XWPFRunM(r, is, text);
						}
						if(DateReport.document != null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();						
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> "+text);						
							XWPFRunM(r1, is, text);
						} 
					}
					else{
						if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text);
						}
						if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text);
						}
						if(ZipReport.document != null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> "+text);
						}
						if(DateReport.document != null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();						
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> "+text);						
						} 
					}				
				}
				// WEB block: it requires the driver field non-null.
				if (System.getProperty("ExecutionOn").contains("WEB")&&driver!=null) {
					byte[] image = FileUtils.readFileToByteArray(new File(ScreenshotPath));
					InputStream is = new ByteArrayInputStream(image);
					if(errorflag) {
						if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
						}
						if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
						}
						if(ZipReport.document != null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();							
							r.setText("Error :--> "+text);
							XWPFRunM(r, is, text);
						}
						if(DateReport.document != null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();						
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> "+text);	
							XWPFRunM(r1, is, text);
						} 
					}
					else{
						if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
							ZipReport.parentTest.get().error(text);
						}
						if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
							DateReport.parentTest.get().error(text);
						}
						if(ZipReport.document != null && ZipReport.document.get()!=null) {
							XWPFParagraph p = ZipReport.document.get().createParagraph();
							XWPFRun r = p.createRun();
							r.addBreak();
							r.setText("Error :--> "+text);
						}
						if(DateReport.document != null && DateReport.document.get()!=null) {
							XWPFParagraph p1 = DateReport.document.get().createParagraph();						
							XWPFRun r1 = p1.createRun();
							r1.addBreak();
							r1.setText("Error :--> "+text);						
						} 
					}				
				}
			} else {
				// Fallback when ExecutionOn is unset: only the file must exist.
				byte[] image = FileUtils.readFileToByteArray(new File(ScreenshotPath));
				InputStream is = new ByteArrayInputStream(image);
				if(errorflag) {
					if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
						ZipReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
					}
					if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
						DateReport.parentTest.get().error(text, MediaEntityBuilder.createScreenCaptureFromPath(ScreenshotPath).build());
					}
					if(ZipReport.document != null && ZipReport.document.get()!=null) {
						XWPFParagraph p = ZipReport.document.get().createParagraph();
						XWPFRun r = p.createRun();
						r.addBreak();							
						r.setText("Error :--> "+text);
						XWPFRunM(r, is, text);
					}
					if(DateReport.document != null && DateReport.document.get()!=null) {
						XWPFParagraph p1 = DateReport.document.get().createParagraph();						
						XWPFRun r1 = p1.createRun();
						r1.addBreak();
						r1.setText("Error :--> "+text);
						XWPFRunM(r1, is, text);
					} 
				}
				else{
					if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
						ZipReport.parentTest.get().error(text);
					}
					if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
						DateReport.parentTest.get().error(text);
					}
					if(ZipReport.document != null && ZipReport.document.get()!=null) {
						XWPFParagraph p = ZipReport.document.get().createParagraph();
						XWPFRun r = p.createRun();
						r.addBreak();
						r.setText("Error :--> "+text);
					}
					if(DateReport.document != null && DateReport.document.get()!=null) {
						XWPFParagraph p1 = DateReport.document.get().createParagraph();						
						XWPFRun r1 = p1.createRun();
						r1.addBreak();
						r1.setText("Error :--> "+text);						
					} 
				}
			}
		} catch (IOException | InvalidFormatException e) {
			// Printed and swallowed; the step continues.
			e.printStackTrace();
		}
	}
	/**
	 * Returns the screenshot as PNG bytes. On WebDriverException it prints the trace and returns
	 * null. A null driver, or one that does not implement TakesScreenshot, is not caught: the cast
	 * or call throws NullPointerException or ClassCastException to the caller.
	 */
	public byte[] CaptureScreenshot(WebDriver driver) {
		try {
			
			byte[] screenshot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES);
			return screenshot;
		} catch (WebDriverException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The overload chosen at compile time when the argument's static type is AndroidDriver, as in
	 * the ANDROID logging branches. It behaves exactly like the WebDriver version.
	 */
	public byte[] CaptureScreenshot(AndroidDriver<?> driver) {
		try {
			byte[] screenshot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES);
			return screenshot;
		} catch (WebDriverException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The iOS overload, chosen for IOSDriver arguments. Same cast, same null return on
	 * WebDriverException.
	 */
	public byte[] CaptureScreenshot(IOSDriver<?> driver) {
		try {
			byte[] screenshot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES);
			return screenshot;
		} catch (WebDriverException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String getApplicationType() {
		return applicationType;
	}
	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}
	public String getBrowserName() {
		return browserName;
	}
	public void setBrowserName(String browserName) {
		this.browserName = browserName;
	}
	/**
	 * Replaces the driver field with a fresh session from DriverManager. Any earlier session is
	 * left running.
	 */
	public void LaunchBrowser(BrowserType browser) {
		driver = new DriverManager(browser).getDriver();
	}		
	/**
	 * Navigates the current web session. It needs a prior launch; with driver null this throws
	 * NullPointerException.
	 */
	public void OpenUrl(String URL) {
		driver.get(URL);
	}	
	/**
	 * Launches and navigates in one call. A WebDriverException from either step goes to
	 * Error(String), which logs it and then throws AssertionError, so the step fails with the
	 * message recorded in the report.
	 */
	public void OpenUrl(BrowserType browser, String URL) {	
		try {
			driver = new DriverManager(browser).getDriver();
			driver.get(URL);
		} catch (WebDriverException e) {
			Error("Found TimeoutException "+e.getMessage());
		}
	}
	/**
	 * Embeds a PNG directly in the Cucumber scenario output rather than in the report nodes or
	 * Word documents. It uses only the web driver. A WebDriverException is printed to stderr and
	 * the scenario gets no image; other exceptions propagate.
	 */
	public void CaptureScreenshot(Scenario scenario, String text) {

		try {
			byte[] screenshot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES);
			scenario.embed(screenshot, "image/png", text+" Screenshot");
		} catch (WebDriverException e) {
			System.err.println(e.getMessage());
		}
	}
	/**
	 * These state checks do a single lookup with no explicit wait. findElement throws
	 * NoSuchElementException when nothing matches, so they never return false for a missing
	 * element, only for a present one in that state.
	 */
	public boolean isDisplayed(By Locator) {
		return driver.findElement(Locator).isDisplayed();
	}
	public boolean isEnabled(By Locator) {
		return driver.findElement(Locator).isEnabled();
	}
	public boolean isSelected(By Locator) {
		return driver.findElement(Locator).isSelected();
	}
	/**
	 * Clicks immediately after the lookup. The driver's implicit wait is the only waiting
	 * involved.
	 */
	public void Click(By Locator) {
		driver.findElement(Locator).click();
	}
	/**
	 * Appends to whatever the field already contains; use ClearAndSendKeys to replace it.
	 */
	public void SendKeys(By Locator, String text) {
		driver.findElement(Locator).sendKeys(text);
	}
	/**
	 * Looks the element up three times, once per action, so each action uses a fresh lookup. The
	 * click first gives the field focus before it is cleared and typed into.
	 */
	public void ClearAndSendKeys(By Locator, String Text) {
		driver.findElement(Locator).click();
		driver.findElement(Locator).clear();
		driver.findElement(Locator).sendKeys(Text);
	}
	/**
	 * WebDriverWait takes the timeout in seconds here and polls until the element is visible and
	 * enabled. On expiry it throws TimeoutException instead of clicking. Example: 10 waits up to
	 * ten seconds.
	 */
	public void WaitAndClick(By Locator, int TimeOutInSeconds) {
		WebDriverWait wait = new WebDriverWait(driver, TimeOutInSeconds);
		wait.until(ExpectedConditions.elementToBeClickable(Locator)).click();
	}
	/**
	 * Uses the element returned by the wait, so the click and the typing act on the same element
	 * without another lookup.
	 */
	public void WaitAndSendKeys(By Locator, int TimeOutInSeconds, String Text) {
		WebDriverWait wait = new WebDriverWait(driver, TimeOutInSeconds);
		WebElement ele = wait.until(ExpectedConditions.elementToBeClickable(Locator));
		ele.click();
		ele.sendKeys(Text);
	}
	/**
	 * Clicks, clears and types on the single element returned by the wait, replacing any existing
	 * value.
	 */
	public void WaitClearAndSendKeys(By Locator, int TimeOutInSeconds, String Text) {
		WebDriverWait wait = new WebDriverWait(driver, TimeOutInSeconds);
		WebElement ele = wait.until(ExpectedConditions.elementToBeClickable(Locator));
		ele.click();
		ele.clear();
		ele.sendKeys(Text);
	}
	/**
	 * Ends only the web session. The field still holds the quit driver afterwards, so later calls
	 * on it fail.
	 */
	public void Quit() {
		if (driver != null) {
			driver.quit();
		}
	}
	
	/**
	 * One client and one Request.Builder per instance, reused by every Send. The builder keeps
	 * whatever was set on it, so URL, method, body and headers carry over to the next request
	 * until overwritten, and headers keep accumulating.
	 */
	OkHttpClient client = new OkHttpClient().newBuilder().build();
	Request.Builder builder = new Request.Builder();
	MediaType ContentType = null;
    RequestBody body = null;
    String url = null;
    /**
     * Overwritten by each successful Send and read through getResponse.
     */
    Response response = null;
    String methodName = null;
	public MediaType getContentType() {
		return ContentType;
	}
	public void setContentType(MediaType contentType) {
		ContentType = contentType;
	}	
	public RequestBody getBody() {
		return body;
	}
	/**
	 * Passes the current methodName to the builder together with the body, so setMethodName must
	 * run first. OkHttp rejects a null method name and checks the body against the method: a GET
	 * with a body, or a POST without one, throws IllegalArgumentException here.
	 */
	public void setBody(RequestBody body) {
		builder.method(methodName, body); 
		this.body = body;
	}	
	public String getUrl() {
		return url;
	}
	/**
	 * builder.url parses the string at once, so an invalid URL throws IllegalArgumentException
	 * here rather than in Send.
	 */
	public void setUrl(String url) {
		builder.url(url);
		this.url = url;
	}
	public Response getResponse() {
		return response;
	}
	public String getMethodName() {
		return methodName;
	}
	/**
	 * Only stores the name. It reaches the builder when setBody is next called, so changing the
	 * method without calling setBody again leaves the builder's earlier method in place.
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	/**
	 * Appends a header rather than replacing one. Calling it twice with the same name sends both
	 * values, and headers from earlier requests remain on the builder.
	 */
	public void setAddHeader(String Name,String Value) {		
		builder.addHeader(Name, Value);
	}
	/**
	 * Builds from the accumulated builder state and executes synchronously on the calling thread.
	 * If no URL was ever set, build throws IllegalStateException. An IOException is rethrown
	 * unchecked, and response keeps its previous value in that case.
	 */
	public void Send() {		
		Request request = builder.build();
		 try {
			response = client.newCall(request).execute();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}		
	}
	/**
	 * Reads name as a properties file under user.dir/src/web/resources/Configurations and copies
	 * every entry into the capabilities as a string. It then opens a RemoteWebDriver at the
	 * RemoteHubURL system property. Example: a line browserName=chrome becomes the capability
	 * browserName with the value "chrome"; numbers and booleans are passed as strings too. A
	 * missing RemoteHubURL makes the URL constructor fail.
	 */
	public void launch_RemoteBrowser(String name) throws Exception {		
		DesiredCapabilities capabilities=new DesiredCapabilities();
		String dir=System.getProperty("user.dir")+"/src/web/resources/Configurations/"+name;
		System.out.println(dir);
		FileReader reader=new FileReader(dir);
		Properties p=new Properties();
		p.load(reader);
		// Properties.keySet has no defined order, which does not matter here because each key sets
		// its own capability. Every key and value is printed to the console.
		for(Object key: p.keySet()) {
			capabilities.setCapability(key.toString(), p.get(key).toString());
			Object get=p.get(key);
			System.out.println(key+":"+p.get(key));
		}
		String URL = System.getProperty("RemoteHubURL");
		driver = new RemoteWebDriver(new URL(URL), capabilities);
		System.out.println(URL);
	}	
	/**
	 * Calls launch_mobile at most twice. The first SessionNotCreatedException raises i to 1 and
	 * loops; the second raises it to 2 and stops. After two failures it returns normally with the
	 * driver fields as they were, so callers must check the driver. Other exceptions, such as
	 * IOException, propagate on the first attempt.
	 */
	public void launch_mobile_retry(String name) throws IOException {
		boolean flag = true;
		int i = 0;
		while (flag) {
			try {
				launch_mobile(name);
				flag = false;
			} catch (SessionNotCreatedException e) {
				System.out.println("Found Unable to Create Session Exception");
				System.out.println("Retrying " + i);
				if (++i == 2) {
					flag = false;
				}
			}
		}
	}	
	/**
	 * Opens a mobile session. A name without CLOUD starts or reuses a local Appium service and
	 * connects to it; a name with CLOUD connects to the url property inside the file itself. In
	 * both cases ExecutionOn decides between Android and iOS, and if it contains neither, no
	 * session is created. ExecutionOn must be set, since it is used without a null check.
	 */
	public void launch_mobile(String name) throws IOException {
		if (!name.contains("CLOUD")) {
			// A new AppiumManager is built on every call. The running check below looks at the
			// service held by this new object.
			appium_manager = new AppiumManager();
			if (appium_manager != null) {
				if (appium_manager.service != null) {
					// If the service is already up, it is reused; otherwise StartService is called
					// before the session request.
					if (appium_manager.service.isRunning()) {
						System.out.println("Running Server Already");
					} else {
						System.out.println("Server is not running");
						appium_manager.StartService();
					}
				} else {
					System.out.println("Server is not running");
					appium_manager.StartService();
				}
			} else {
				System.out.println("Server is not running");
				appium_manager.StartService();
			}
			String dir = "";
			// If ExecutionOn names neither ANDROID nor IOS, dir stays empty and opening the empty
			// path throws FileNotFoundException.
			if (System.getProperty("ExecutionOn").contains("ANDROID")
					|| System.getProperty("ExecutionOn").contains("IOS")) {
				dir = System.getProperty("user.dir") + "/src/mobile/resources/Configurations/" + name;
			}
			DesiredCapabilities capabilities = new DesiredCapabilities();
			System.out.println(dir);
			FileReader reader = new FileReader(dir);
			Properties p = new Properties();
			p.load(reader);
			// Every property becomes a string capability, printed as it is set.
			for (Object key : p.keySet()) {
				capabilities.setCapability(key.toString(), p.get(key).toString());
				Object get = p.get(key);
				System.out.println(key + ":" + p.get(key));
			}
			String URL = "http://" + appium_manager.getUsed_IP() + ":" + appium_manager.getAppium_Port() + "/wd/hub";
			System.out.println(URL);
			// ANDROID is tested first, so a value containing both tokens creates only an Android
			// session.
			if (System.getProperty("ExecutionOn").contains("ANDROID")) {
				androidDriver = new AndroidDriver(new URL(URL), capabilities);
			} else if (System.getProperty("ExecutionOn").contains("IOS")) {
				iosDriver = new IOSDriver(new URL(URL), capabilities);
			}
		} else {
			String dir = "";
			// CLOUD must also appear in ExecutionOn, not only in the name. Otherwise dir stays
			// empty and the file open fails.
			if (System.getProperty("ExecutionOn").contains("CLOUD")) {
				dir = System.getProperty("user.dir") + "/src/mobile/resources/Configurations/" + name;
			}
			DesiredCapabilities capabilities = new DesiredCapabilities();
			// Prints the path and whether the file exists, which helps tell a wrong path from a
			// bad file.
			System.out.println(dir+" "+new File(dir).exists());
			FileReader reader = new FileReader(new File(dir));
			Properties p = new Properties();
			p.load(reader);
			for (Object key : p.keySet()) {
				// Only keys containing deviceQuery are trimmed. A value of length 2 becomes empty,
				// and a value shorter than 2 makes subSequence throw
				// StringIndexOutOfBoundsException.
				if(key.toString().contains("deviceQuery")) {
					// drop the first and last character of the configured value
					capabilities.setCapability(key.toString(),p.get(key).toString().subSequence(1, p.get(key).toString().length()-1));
				}
				else {
					capabilities.setCapability(key.toString(),p.get(key).toString());
				}				
				System.out.println(key.toString()+" "+p.get(key));
			}			
			// The cloud endpoint comes from the file's url property. If it is absent, getProperty
			// returns null and creating the URL fails.
			if (System.getProperty("ExecutionOn").contains("ANDROID")) {
				androidDriver = new AndroidDriver(new URL(p.getProperty("url")), capabilities);
			} else if (System.getProperty("ExecutionOn").contains("IOS")) {
				iosDriver = new IOSDriver(new URL(p.getProperty("url")), capabilities);
			}
		}
	}			
	/**
	 * Copies every entry of src/<application, lower-cased>/resources/Configurations/<name> into
	 * JVM system properties, overwriting existing values. Example: application "Mobile" reads from
	 * src/mobile/resources/Configurations. ExecutionOn set this way applies to the next logging
	 * call, but this instance's CaptureScreenshot flags were already read when it was constructed.
	 */
	public void LoadProperties(String application,String name) throws IOException {
		String dir = System.getProperty("user.dir") + "/src/"+application.toLowerCase()+"/resources/Configurations/" + name;
		FileReader reader = new FileReader(new File(dir));
		Properties p = new Properties();
		p.load(reader);
		for (Object key : p.keySet()) {
			System.setProperty(key.toString(), p.get(key).toString());
		}
	}
	
	/**
	 * Quits the Android session, then stops the Appium service if a local launch ever set
	 * appium_manager. A cloud-only run leaves it null and only the driver is quit.
	 */
	public  void QuitAndroidMobile() {
		if (androidDriver != null) {
			androidDriver.quit();
		}
		if (appium_manager != null) {
			appium_manager.service.stop();
		}
	}
	/**
	 * iOS counterpart of QuitAndroidMobile, with the same service rule.
	 */
	public void QuitIOSMobile() {
		if (iosDriver != null) {
			iosDriver.quit();
		}
		if (appium_manager != null) {
			appium_manager.service.stop();
		}
	}
	/**
	 * Text-only info to every available target, including both Word documents. It never captures a
	 * screenshot.
	 */
	public void Info(String details)  {
		if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
			ZipReport.parentTest.get().info(details);
		}
		if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
			DateReport.parentTest.get().info(details);
		}
		if(ZipReport.document != null && ZipReport.document.get()!=null) {
			XWPFParagraph p1 = ZipReport.document.get().createParagraph();
			XWPFRun r1 = p1.createRun();
			r1.addBreak();
			r1.setText("Info :--> "+details);
		}
		if(DateReport.document != null && DateReport.document.get()!=null) {
			XWPFParagraph p1 = DateReport.document.get().createParagraph();						
			XWPFRun r1 = p1.createRun();
			r1.addBreak();
			r1.setText("Info :--> "+details);
		} 
	}
	/**
	 * Renders response headers as one info message, one "name:value" pair per header, each
	 * followed by an HTML line break for the report.
	 */
	public void Info(Headers headers)  {
		String str="";
		for(String header:headers.names()) {
			// Headers.get returns the last value for a name, so a repeated header appears once
			// with its last value. Example: Content-Type=application/json and X-Id=7 give
			// "Content-Type:application/json</br>X-Id:7</br>". The Word documents show the break
			// tags literally.
			str=str+header+":"+headers.get(header);
			str=str+"</br>";
		}
		if(ZipReport.parentTest != null && ZipReport.parentTest.get()!=null) {
			ZipReport.parentTest.get().info(str);
		}
		if(DateReport.parentTest != null && DateReport.parentTest.get()!=null) {
			DateReport.parentTest.get().info(str);
		}
		if(ZipReport.document != null && ZipReport.document.get()!=null) {
			XWPFParagraph p1 = ZipReport.document.get().createParagraph();
			XWPFRun r1 = p1.createRun();
			r1.addBreak();
			r1.setText("Info :--> "+str);
		}
		if(DateReport.document != null && DateReport.document.get()!=null) {
			XWPFParagraph p1 = DateReport.document.get().createParagraph();						
			XWPFRun r1 = p1.createRun();
			r1.addBreak();
			r1.setText("Info :--> "+str);
		} 
	}

	/**
	 * Logs a response body as text to every target. ResponseBody.string() loads the whole body
	 * into memory and decodes it using the charset from its Content-Type, falling back to UTF-8. A
	 * null argument logs the word null.
	 */
	public void Info(ResponseBody details)  {
	
		try
		{
		// A response body can be read only once
		String body = details == null ? null : details.string();
		
		if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
		ZipReport.parentTest.get().info(body);
		
		if (DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
		DateReport.parentTest.get().info(body);
		
		if (ZipReport.document!=null && ZipReport.document.get()!=null)
		{
		XWPFParagraph p1 = ZipReport.document.get().createParagraph();
		
		XWPFRun r1 = p1.createRun();
 	    r1.addBreak();
	 	r1.setText("Info :--> "+body);
		}
		if (DateReport.document!=null && DateReport.document.get()!=null)
		{
		XWPFParagraph p1 = DateReport.document.get().createParagraph();
		
		XWPFRun r1 = p1.createRun();
 	    r1.addBreak();
	 	r1.setText("Info :--> "+body);
		}
		}
		
		catch(IOException e)
		{
			new  RuntimeException(e);
		}
	}

	/**
	 * Text-only pass to all four targets. It never captures and never asserts.
	 */
	public void Pass(String details)  {
	
		if (ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
		ZipReport.parentTest.get().pass(details);
		
		if (DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
		DateReport.parentTest.get().pass(details);
		
	
		if (ZipReport.document!=null && ZipReport.document.get()!=null)
		{
		XWPFParagraph p1 = ZipReport.document.get().createParagraph();
			
		XWPFRun r1 = p1.createRun();
	 	r1.addBreak();
	 	r1.setText("Pass :--> "+details);
		}
	
		if (DateReport.document!=null && DateReport.document.get()!=null)
		{
		XWPFParagraph p1 = DateReport.document.get().createParagraph();
			
		XWPFRun r1 = p1.createRun();
	 	r1.addBreak();
	 	r1.setText("Pass :--> "+details);
		}
		
	}

	
	/**
	 * Text-only fail to all four targets, followed by an unconditional Assert.fail. The assertion
	 * message uses the "Fail :-> " prefix, while the documents use "Fail :--> ".
	 */
	public void Fail(String details){
		
		if (ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
		ZipReport.parentTest.get().fail(details);
		
		if (DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
		DateReport.parentTest.get().fail(details);
		
		if (ZipReport.document!=null && ZipReport.document.get()!=null)
		{
		XWPFParagraph p1 = ZipReport.document.get().createParagraph();
			
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Fail :--> "+details);
		}
		if (DateReport.document!=null && DateReport.document.get()!=null)
		{
		XWPFParagraph p1 = DateReport.document.get().createParagraph();
			
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Fail :--> "+details);
		}
		Assert.fail("Fail :-> "+details);
	}

	
	/**
	 * Non-asserting, text-only failure. The capital W separates it from the two
	 * Fail_without_Exception overloads, and callers must match the exact spelling.
	 */
	public void Fail_Without_Exception(String details){
		
		if (ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
		ZipReport.parentTest.get().fail(details);
		
		if (DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
		DateReport.parentTest.get().fail(details);
		
		if (ZipReport.document!=null && ZipReport.document.get()!=null)
		{
		XWPFParagraph p1 = ZipReport.document.get().createParagraph();
			
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Fail :--> "+details);
		}
		if (DateReport.document!=null && DateReport.document.get()!=null)
		{
		XWPFParagraph p1 = DateReport.document.get().createParagraph();
			
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Fail :--> "+details);
		}
		
	}


	/**
	 * Text-only warning: report nodes get warning entries and both documents get a paragraph. It
	 * never asserts.
	 */
	public void Warn(String details)  {
		
		if (ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
		ZipReport.parentTest.get().warning(details);
		
		if (DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
		DateReport.parentTest.get().warning(details);
		
		
		if (ZipReport.document!=null && ZipReport.document.get()!=null)
		{
		XWPFParagraph p1 = ZipReport.document.get().createParagraph();
	 	
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Skip :--> "+details);
		}
		
		if (DateReport.document!=null && DateReport.document.get()!=null)
		{
		XWPFParagraph p1 = DateReport.document.get().createParagraph();
	 	
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Skip :--> "+details);
		}
		
	}
	

	
	/**
	 * Text-only skip to all four targets, without asserting.
	 */
	public void Skip(String details){
		
		if (ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
		ZipReport.parentTest.get().skip(details);
		
		if (DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
		DateReport.parentTest.get().skip(details);
		
		if (ZipReport.document!=null && ZipReport.document.get()!=null)
		{
		XWPFParagraph p1 = ZipReport.document.get().createParagraph();
		
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Skip :--> "+details);
		}
		
		if (DateReport.document!=null && DateReport.document.get()!=null)
		{
		XWPFParagraph p1 = DateReport.document.get().createParagraph();
		
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		r1.setText("Skip :--> "+details);
		}
		
	}

	
	/**
	 * Logs text-only errors everywhere and then throws AssertionError with "Error :-> " plus
	 * details. It is the only Error overload that ends the step.
	 */
	public void Error(String details){
		
		if (ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
		ZipReport.parentTest.get().error(details);
		
		if (DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
		DateReport.parentTest.get().error(details);
		
		if (ZipReport.document!=null && ZipReport.document.get()!=null)
		{
		XWPFParagraph p1 = ZipReport.document.get().createParagraph();
		
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
	 	r1.setText("Error :--> "+details);
		}
		
		if (DateReport.document!=null && DateReport.document.get()!=null)
		{
		XWPFParagraph p1 = DateReport.document.get().createParagraph();
		
		XWPFRun r1 = p1.createRun();
		r1.addBreak();
		  r1.setText("Error :--> "+details);
		}
		
			Assert.fail("Error :-> "+details);
		
	}
	
	           
		/**
		 * Dispatches on Data's Device_Type, matched exactly: "Android" or "iOS". Any other value
		 * does nothing and raises no error. A missing element throws NoSuchElementException from
		 * findElement.
		 */
		public void Mobile_Click(By locator)
		{
			if(Data.get("Device_Type").contentEquals("Android"))
			{
				getAndroidDriver().findElement(locator).click();
			}

			else if(Data.get("Device_Type").contentEquals("iOS"))
			{
				getIosDriver().findElement(locator).click();
			}

		}
	
		
	/**
	 * Logs "Clicking on <locator>" through Info(..., true) first, which captures a screenshot
	 * before the click. It then waits up to time seconds for the element to be clickable. A
	 * timeout throws TimeoutException.
	 */
	public void Mobile_Wait_Click(By locator, int time)
	{
		Info("Clicking on "+locator, true);
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			WebDriverWait wait = new WebDriverWait(getAndroidDriver(), time);
			wait.until(ExpectedConditions.elementToBeClickable(locator)).click();
		}

		else if(Data.get("Device_Type").contentEquals("iOS"))
		{
			WebDriverWait wait = new WebDriverWait(getIosDriver(), time);
			wait.until(ExpectedConditions.elementToBeClickable(locator)).click();
		}

	}
		
	/**
	 * Best-effort click. It waits up to 20 seconds, and any exception, including a timeout or a
	 * missing Device_Type, is swallowed, so the caller cannot tell whether the click happened.
	 */
	public void Mobile_Click_NoExe(By locator) throws InterruptedException
	{		
		try {
			
			if(Data.get("Device_Type").contentEquals("Android"))
			{
				WebDriverWait wait = new WebDriverWait(getAndroidDriver(), 20);
				wait.until(ExpectedConditions.elementToBeClickable(locator)).click();
			}
	
			else if(Data.get("Device_Type").contentEquals("iOS"))
			{
				WebDriverWait wait = new WebDriverWait(getIosDriver(), 20);
				wait.until(ExpectedConditions.elementToBeClickable(locator)).click();
			}
		}
		catch (Exception ex)
		{}
		
	}

	/**
	 * Waits up to 20 seconds for visibility, then looks the element up again. Any exception goes
	 * to Fail(..., true), which logs with a screenshot and throws AssertionError. So false is
	 * returned without failing only when Device_Type matches neither platform or the element is
	 * hidden again between the wait and the second lookup.
	 */
	public boolean Mobile_isDisplayed(By locator) 
	{
		boolean display=false;
		try {
			if(Data.get("Device_Type").contentEquals("Android"))
			{
				WebDriverWait wait = new WebDriverWait(getAndroidDriver(), 20);
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
				display=getAndroidDriver().findElement(locator).isDisplayed();
			}
	
			else if(Data.get("Device_Type").contentEquals("iOS"))
			{
				WebDriverWait wait = new WebDriverWait(getIosDriver(), 20);
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
				display=getIosDriver().findElement(locator).isDisplayed();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			Fail("Element not displayed",true);
		}
		if(display)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	/**
	 * Non-failing variant of Mobile_isDisplayed. It waits up to secs seconds and returns false on
	 * a timeout or any other exception, including a missing Device_Type. Example: secs 5 with no
	 * element gives false after about five seconds.
	 */
	public boolean Mobile_isAvailable(By locator, int secs) 
	{
		boolean display=false;
		
		try {
			
			if(Data.get("Device_Type").contentEquals("Android"))
			{
				WebDriverWait wait = new WebDriverWait(getAndroidDriver(), secs);
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
				display=getAndroidDriver().findElement(locator).isDisplayed();
			}
	
			else if(Data.get("Device_Type").contentEquals("iOS"))
			{
				WebDriverWait wait = new WebDriverWait(getIosDriver(), secs);
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
				display=getIosDriver().findElement(locator).isDisplayed();
			}
		}
		
		
		catch(Exception ex)
		{}
		
		if(display)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	
	/**
	 * Returns null when the lookup fails or Device_Type matches neither platform. A
	 * ClassCastException from the MobileElement cast is caught the same way, also giving null
	 * after a printed trace.
	 */
	public MobileElement Get_MobileElement(By locator)
	{
		MobileElement ele = null; 
		try {
			if(Data.get("Device_Type").contentEquals("Android"))
			{
				ele= (MobileElement) getAndroidDriver().findElement(locator);
			}
	
			else if(Data.get("Device_Type").contentEquals("iOS"))
			{
				ele= (MobileElement) getIosDriver().findElement(locator);
				
			}
		}
		
		catch(Exception ce)
		{
		ce.printStackTrace();	
		}
		
		return ele;
		
	}
	
	/**
	 * findElements returns an empty list when nothing matches. null comes back only for an
	 * unrecognised Device_Type. Nothing is caught here, so a missing Device_Type throws
	 * NullPointerException.
	 */
	public List<?> Get_MobileElements(By locator)
	{
		List<?> ele;
		ele=null;
		
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			ele= getAndroidDriver().findElements(locator);
		}

		else if(Data.get("Device_Type").contentEquals("iOS"))
		{
			ele= getIosDriver().findElements(locator);
			
		}
		
		return ele;
		
	}
	
	/**
	 * Returns null for an unrecognised Device_Type. A missing element throws
	 * NoSuchElementException rather than returning null.
	 */
	public String Mobile_getText(By locator)
	{
		String text = null;
		
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			text= getAndroidDriver().findElement(locator).getText();
		}

		else if(Data.get("Device_Type").contentEquals("iOS"))
		{
			text= getIosDriver().findElement(locator).getText();
		}
		
		return text;
		
	}

	
	/**
	 * Returns true when the element's trimmed text contains Expected_Text, case-sensitively.
	 * Example: " Total: 5 " with Expected_Text "Total" gives true. Blank or null text gives false
	 * even when Expected_Text is empty.
	 */
	public boolean ContainsText_MobileEle(By locator, String Expected_Text)
	{
		boolean flag=false;
		String text = null;
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			text= getAndroidDriver().findElement(locator).getText();
		}

		else if(Data.get("Device_Type").contentEquals("iOS"))
		{
			text= getIosDriver().findElement(locator).getText();
		}
		
		if(text!=null&&!text.trim().isEmpty())
		{
			if(text.trim().contains(Expected_Text))
			{
				flag= true;
			}
		}
		return flag;
		
	}

	
	
	/**
	 * Types first, then logs "user entered data <str>" through Info(..., true). The typed value
	 * appears in the report, and the screenshot is taken after typing.
	 */
	public void Mobile_SendKeys(By locator, String str)
	{
		
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			getAndroidDriver().findElement(locator).sendKeys(str);
		}

		else if(Data.get("Device_Type").contentEquals("iOS"))
		{
			getIosDriver().findElement(locator).sendKeys(str);
		}
		Info("user entered data "+str, true);
	}
	
		
	//This method will scroll the page to the element
	public synchronized void Mobile_scrollToEle_byLocator(By locator)
	{
		// Scrolls by running scrollIntoView through the driver's JavascriptExecutor. Any failure,
		// including an element Get_MobileElement could not find or an unknown Device_Type, goes to
		// Fail(..., true), which throws AssertionError. The method is synchronized on this
		// instance.
		MobileElement ele=null;
		PerformsTouchActions actions = null;
		
		try {
			if(Data.get("Device_Type").contentEquals("Android"))
			{
				ele=Get_MobileElement(locator);
				actions =(PerformsTouchActions) getAndroidDriver();
			}

			else if(Data.get("Device_Type").contentEquals("iOS"))
			{
				ele=Get_MobileElement(locator);
				actions =(PerformsTouchActions) getIosDriver();
				
			}
			
			((JavascriptExecutor) actions).executeScript("arguments[0].scrollIntoView();", ele);
		}
		
		catch(Exception e)
		{
			Fail("Couldn't scroll to element", true);
		}
	}
	
	/**
	 * Scrolls until an element with the given text is on screen. Android uses a UiScrollable
	 * expression and iOS the "mobile: scroll" script. Unrecognised Device_Type values do nothing.
	 */
	public void Mobile_scrollToEle_ByText(String text)
	{
		
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			// findElement both scrolls and locates; the element is discarded and the scroll is the
			// effect. The text sits inside double quotes, so a text containing a double quote
			// changes the expression. If the text never appears, findElement throws and nothing
			// catches it.
			getAndroidDriver().findElement(MobileBy.AndroidUIAutomator("new UiScrollable(new UiSelector()).scrollIntoView(new UiSelector().text" + "(\""+ text + "\"));")); 
		}
		else if (Data.get("Device_Type").contentEquals("iOS")) 
		{
		JavascriptExecutor js = (JavascriptExecutor)getIosDriver();
		HashMap<String, String> scrollObject = new HashMap<String, String>();
		// Matches an element whose value equals text exactly. A single quote inside text ends the
		// predicate's string literal early.
		scrollObject.put("predicateString", "value == '"+text+"'");
		scrollObject.put("direction", "down");
		js.executeScript("mobile: scroll", scrollObject);
		}
		
	}
	
	/**
	 * Swipes upward once on the current device to move content toward the bottom. Any failure is
	 * printed and ignored.
	 */
	public void Mobile_swipeToBottom()
	{
		try
		{
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			Dimension dim= getAndroidDriver().manage().window().getSize();
			
			int height  = dim.getHeight();
			int width = dim.getWidth();
			
			int x = width- 20;
			int top_y = (int)(height*.80);
			int bottom_y = (int)(height*.20);
			
			System.out.println("coordinates :"+x+"  "+top_y+" "+bottom_y);
			 TouchAction ts = new TouchAction<>((PerformsTouchActions) getAndroidDriver());
			 // Press, move and release form one gesture. The finger travels up the screen, so the
			 // content scrolls down.
			 ts.press(PointOption.point(x, top_y)).moveTo(PointOption.point(x, bottom_y)).release().perform();
			
		}

		else if(Data.get("Device_Type").contentEquals("iOS"))
		{
			Dimension dim= getIosDriver().manage().window().getSize();
			
			int height  = dim.getHeight();
			int width = dim.getWidth();
			
			// Same geometry as the Android branch, taken from the iOS window size.
			int x = width- 20;
			int top_y = (int)(height*.80);
			int bottom_y = (int)(height*.20);
			
			System.out.println("coordinates :"+x+"  "+top_y+" "+bottom_y);
			 TouchAction ts = new TouchAction<>((PerformsTouchActions) getIosDriver());
			 ts.press(PointOption.point(x, top_y)).moveTo(PointOption.point(x, bottom_y)).release().perform();
		}
		}
		catch(Exception e)
		{
			// The failure is only printed, so callers cannot tell whether the swipe happened.
			System.out.println("swipe down was not successful");
		}
		
	}	
	
	public void windowMaximize()
	{
		 // The local driver hides the field of the same name, but getDriver returns that field, so
		 // they are the same object.
		 WebDriver driver = getDriver();
		 driver.manage().window().maximize();
	}
	
	/**
	 * Sends ENTER to whatever element currently has focus through an Actions chain. Exceptions are
	 * swallowed, so a missing driver or focus goes unnoticed.
	 */
	public synchronized void Press_Enter(){
		try{
		WebDriver driver=getDriver();
		Actions act=new Actions(driver);
		act.sendKeys(Keys.ENTER).build().perform();
		}
		catch(Exception e)
		{}
		
	}
	
		
    /**
     * Returns null instead of throwing when findElement fails. The retry loops below rely on that
     * null to decide to sleep and try again. The lookup still takes the driver's implicit wait
     * before failing.
     */
    public synchronized WebElement getElement(By locator) {
		
		WebDriver driver = getDriver();
		WebElement ele = null;
		
		try {
			ele = driver.findElement(locator);
		}catch(Exception e) {
			System.out.println("Element not visible");
		}
		return ele;
	}
	
	
	/**
	 * Returns the element it typed into, or null. A null from getElement makes ele.clear() throw;
	 * that is caught and printed, so the caller gets null without an exception.
	 */
	public synchronized WebElement clearSendKeys(By locator, String keysToSend)
	{
		WebElement ele=null;
		
		try {
		     ele=getElement(locator);
		     ele.clear();
		     ele.sendKeys(keysToSend);
		}
		catch(Exception outerCatch) {
		     System.out.println("Exception in clearSendKeys: "+outerCatch.getMessage());
		}
		
		return ele;
	}
	

    /**
     * Tries up to noOfAttempts times to find an enabled element and switch into it as a frame. It
     * returns silently whether or not it succeeded. The implicit wait is set to 3 seconds for the
     * retries and to 50 seconds afterwards.
     */
    public synchronized void SwitchFrame(By locator, int noOfAttempts) throws Exception
	{
		WebDriver driver=getDriver();
		int count=0;
		// Lower the implicit wait while retrying
		driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
		
		// Each attempt that finds no element costs up to 3 seconds of implicit wait plus a
		// 1-second sleep. With noOfAttempts 3 and no frame, the loop runs about 12 seconds and
		// then returns without switching.
		while (count<noOfAttempts) 
		 {
			WebElement ele=null;
			count++;
			try
				{
					ele=getElement(locator);
					
					if (ele==null) 
						{
							Thread.sleep(1000);
							continue;
						}
					else 
					{
						// A disabled element counts as a failed attempt and is retried after a
						// second, not switched into.
						if (!ele.isEnabled()) 
						{
							Thread.sleep(1000);
							continue;
						}
					}
					// Switches into the frame element itself. The break ends the retries on the
					// first success.
					driver.switchTo().frame(ele);
					break;
				}
			catch(Exception tempExc)
					{
						// Exceptions from the lookup or the switch are printed and count as used
						// attempts.
						System.out.println("Exception in SwitchFrame: "+tempExc.getMessage());
						Thread.sleep(1000);
						continue;
					}
		 }
		 // Restore the implicit wait
		 driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
	}

    
    /**
     * Returns to the top-level document with a 3-second implicit wait around the call. If
     * defaultContent throws, the 50-second restore is skipped and the implicit wait stays at 3
     * seconds.
     */
    public synchronized void SwitchToDefaultFrame() throws Exception
	{
		WebDriver driver=getDriver();
		try 
		{
			 driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
			 driver.switchTo().defaultContent();
			 driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
		}
		catch(Exception newEx) {
			System.out.println("Exception in SwitchToDefaultFrame : "+newEx.getMessage());
		}
	}

    
    /**
     * Clicks the locator, then switches to the first window handle that was not present before the
     * click and maximises it. Exceptions are printed, not thrown, so a failed switch leaves the
     * driver on the original window.
     */
    public synchronized void switchWindow(By locator) throws Exception 
	{
		WebDriver driver=getDriver();
		
		try
		{
	    	// Switch Window handler..
		
		Set<String> win1 = driver.getWindowHandles();
		driver.findElement(locator).click();
		// This is Object.wait with a 2-millisecond timeout, not a 2-second pause. Because the
		// method is synchronized, it briefly releases this instance's monitor.
		wait(2);
		Set<String> win2;
		// Polls getWindowHandles without delay or limit until the count changes. If the click
		// opens no window, it keeps polling. A window that closes also changes the count, and then
		// no new handle is found.
		do
		{
		
		win2 = driver.getWindowHandles();
		}
		while(win1.size()==win2.size());
	
		// Compares handle strings against the snapshot taken before the click and switches to the
		// first one that is new.
		for (String w : win2) 
		{			
			if (!win1.contains(w)) 
			{
				 driver.switchTo().window(w);
				 driver.manage().window().maximize();
				 break;
			}
		}
		}
		
		catch(Exception newex)
		{
			System.out.println("Exception in switchWindow. "+newex.getMessage());
		}
	}		
            
      /**
       * Returns the element's trimmed text, or "" when it is missing, disabled or blank. The
       * implicit wait is 3 seconds for the lookup and 50 seconds after. On an exception it sleeps
       * a second and throws a plain Exception with no message or cause, and the 50-second restore
       * is skipped on that path.
       */
      public synchronized String getText(By locator) throws Exception
      {
		WebDriver driver=getDriver();
		driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
		// This local String named Data hides the Hashtable field of the same name inside this
		// method.
		String Data="";
		WebElement ele=null;
		
		try 
		{
			ele=getElement(locator);
		    if ((ele!=null))
		    {
		    	if(ele.isEnabled())
		    	{
		    		String text=ele.getText();
		    		if(text!=null&&!text.trim().isEmpty())
		    		{
		    			Data=text.trim();
		    		}
		    	}
			   }
		}
		catch(Exception tempEx)
		{
			System.out.println("Exception in getText : "+tempEx.getMessage());
			Thread.sleep(1000);
			throw new Exception();
		}
		driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
		return Data;
     }

      /**
       * Retries up to noOfAttempts times until an enabled element is found. The implicit wait is 5
       * seconds per lookup, with a 1-second sleep between tries. It returns silently either way,
       * so callers cannot tell a found element from exhausted attempts.
       */
      public synchronized void waitForElement(By locator, int noOfAttempts) throws Exception
      { 
		WebDriver driver=getDriver();
		int count=0;
		// Lower the implicit wait while retrying
		driver.manage().timeouts().implicitlyWait(5, TimeUnit.SECONDS);
		while (count<noOfAttempts) {
			
		   WebElement ele=null;
			
		   count++;
		   try
			{
				ele=getElement(locator);
				
				if (ele==null)
				{
					Thread.sleep(1000);
					continue;
				}
				else 
				{
					if(!ele.isEnabled())
					{
						Thread.sleep(1000);
						continue;
					}
				  // The break ends the loop on the first enabled element; the remaining attempts
				  // are not used.
				  break;
				}
			}
		   catch (Exception tempExc) {
			   System.out.println("Exception in waitForElement : "+tempExc.getMessage());
				Thread.sleep(1000);
				continue;
			}
		}
		 // Restore the implicit wait
		 driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
    }
    
    
    /**
     * Despite its name, it selects the option whose visible text equals Data, not the option's
     * value attribute. It retries up to noOfAttempts times, skipping missing or hidden elements,
     * and returns silently if every attempt fails.
     */
    public synchronized void SelectDropdownByValue(By locator,String Data,int noOfAttempts) throws Exception
	{
		WebDriver driver=getDriver();
		int count=0;
		// Lower the implicit wait while retrying
		driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
		while (count<noOfAttempts) {
			
			count++;
			WebElement ele=null;
			try
			{
				ele=getElement(locator);
				if (ele==null) 
				{
					Thread.sleep(1000);
					continue;
				}
				else 
				{
					if (!ele.isDisplayed()) 
							{
								Thread.sleep(1000);
								continue;
							}
				}
				// Select's constructor throws UnexpectedTagNameException when the element is not a
				// select. That is caught like any other failure and retried.
				Select s=new Select(ele);
				// selectByVisibleText throws NoSuchElementException when no option matches. That
				// is also retried, so a wrong label uses up every attempt.
				s.selectByVisibleText(Data);
				break;
			}
				catch(Exception tempExc)
				{
					System.out.println("Exception in SelectDropdownByValue : "+tempExc.getMessage());
					Thread.sleep(1000);
					continue;
				}
			}
			 // Restore the implicit wait
		  driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
		}
      
    /* Method --- DateFormatMethod
	Function --- To change the format of Date. 
	 */
	
    public synchronized String DateFormatMethod(String Date) throws ParseException  {
	
		// The formats are created on each call; SimpleDateFormat instances are not safe to share
		// between threads.
		SimpleDateFormat formatfrom =new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat formatto =new SimpleDateFormat("dd MMM yyyy");
 
		// Converts yyyyMMdd to "dd MMM yyyy". parse reads from the start of the input and ignores
		// trailing characters. SimpleDateFormat is lenient by default, so month 13 rolls into the
		// next year. MMM uses the JVM's default locale. Input that cannot be parsed throws
		// ParseException.
		String FormattedDate=formatto.format(formatfrom.parse(Date));
	return (FormattedDate);
}

	/**
	 * Returns a value from 0 to length minus 1. Example: 10 gives 0 through 9. A length of zero or
	 * less throws IllegalArgumentException, and null throws NullPointerException when unboxed.
	 */
	public synchronized Integer randomInt(Integer length){
		Random r = new Random();
		return r.nextInt(length);
		
		
	}
	
	/**
	 * Prints the generated value to the console before returning it, so it can be matched against
	 * later steps.
	 */
	public synchronized String randomAlphaNumeric(Integer length){
		String a=RandomStringUtils.randomAlphanumeric(length);
		System.out.println("Random - "+a);
		return a;
		
	}
	
	
	/**
	 * Letters only, upper and lower case, of the requested length. A negative length throws
	 * IllegalArgumentException.
	 */
	public synchronized String randomAlphabets(Integer length){
		
		return RandomStringUtils.randomAlphabetic(length);
		
		
	}
	
	/**
	 * Maps null to the empty string and returns any other value unchanged, including blank
	 * strings.
	 */
	public synchronized String ConvertNullToBlank(String data){
		
		if (data==null){
			return "";
		}
		else{
			return data;
		}
	}
}
