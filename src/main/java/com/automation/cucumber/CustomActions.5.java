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

/*
 * Pass and info reporting helpers that write a message, and optionally a screenshot,
 * to the report outputs for the platform named in the execution settings.
 */
public class CustomActions {
	/**
	 * These drivers start out null and are never assigned in this class, so a platform branch
	 * below reports only after the matching driver has been set from outside.
	 */
	WebDriver driver;
	AndroidDriver<?> androidDriver;
	IOSDriver<?> iosDriver;
	/**
	 * Read once, when the instance is created, so later changes to the property have no effect on
	 * this object. It defaults to true when the property is absent. Boolean.parseBoolean gives
	 * true only for "true" in any case, so a value such as "yes" turns screenshots off.
	 */
	boolean passflag=Boolean.parseBoolean((System.getProperty("CaptureScreenshotPass")!=null ? System.getProperty("CaptureScreenshotPass") : "true"));
	/**
	 * Unlike passflag, this defaults to false, so info entries are text-only unless
	 * CaptureScreenshotInfo is set to "true".
	 */
	boolean infoflag=Boolean.parseBoolean((System.getProperty("CaptureScreenshotInfo")!=null ? System.getProperty("CaptureScreenshotInfo") : "false"));
	
	/**
	 * Records a passed step in every report target that is currently set: the two parentTest
	 * entries and the two Word documents. A screenshot is attached only when passflag is true.
	 * Report targets that are null, or whose get() returns null, are skipped without error.
	 */
	public void Pass( String text,String screenshot) {
		try {
			// When ExecutionOn is absent, the final else branch reports without checking any
			// driver. When it is present but no listed platform matches with a non-null driver,
			// nothing is reported at all.
			if(System.getProperty("ExecutionOn")!=null) {
			// The check uses contains, not equals, and the three platform ifs are independent. A
			// value naming more than one platform therefore writes the same entry once per
			// matching platform that has a driver.
			if(System.getProperty("ExecutionOn").contains("ANDROID")&&androidDriver!=null) {
			// The screenshot file is read before passflag is checked. A missing or unreadable path
			// raises an IOException even when no image would be attached, and that ends the call
			// in the catch, so nothing after the failing read is reported.
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			InputStream is = new ByteArrayInputStream(image);
			if(passflag) {
				// Extent entries reference the screenshot by its path, while the Word documents
				// receive the image bytes read above.
				if (ZipReport.parentTest!=null&&ZipReport.parentTest.get()!=null) {ZipReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (DateReport.parentTest!=null&&DateReport.parentTest.get()!=null) {DateReport.parentTest.get().pass(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshot).build());}
			    if (ZipReport.document!=null&&ZipReport.document.get()!=null) {
			    	XWPFParagraph p = ZipReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        // The break comes before the text so that each entry starts on its own line
			        // inside the paragraph.
			        r.addBreak();
			        r.setText("Pass :--> "+text);
 			    }
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
				    	XWPFParagraph p = DateReport.document.get().createParagraph();
				        XWPFRun r = p.createRun();
				        r.addBreak();
				        r.setText("Pass :--> "+text);
				        // The image goes into the same run, after the "Pass :--> " text.
				        XWPFRunM(r,is,text);
				}
			}else {
				// Without passflag, only the text is written, to the same four targets.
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
			// This is the same pattern as the Android branch, gated on an iOS driver.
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
			// This is the same pattern again, gated on the plain WebDriver.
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
			    if (DateReport.document!=null&&DateReport.document.get()!=null) {
					XWPFParagraph p = DateReport.document.get().createParagraph();
			        XWPFRun r = p.createRun();
			        r.addBreak();
			        r.setText("Pass :--> "+text);
				}
			}}}else {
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
		}catch (IOException | InvalidFormatException e) {e.printStackTrace();}
	}
	
	
	/**
	 * Mirrors Pass, but writes info entries with the prefix "Info :--> " and is gated on infoflag
	 * instead of passflag. The same rules apply: platform matching by contains, a null driver
	 * meaning no report, the fallback when ExecutionOn is unset, and the screenshot file being
	 * read even when no image is attached.
	 */
	public void Info(String text,String screenshot) {
		try {
			if(System.getProperty("ExecutionOn")!=null) {
			if(System.getProperty("ExecutionOn").contains("ANDROID")&&androidDriver!=null) {
			byte[] image = FileUtils.readFileToByteArray(new File(screenshot));
			InputStream is = new ByteArrayInputStream(image);
			// Because infoflag defaults to false, this branch runs only when CaptureScreenshotInfo
			// is explicitly "true". A bad screenshot path still aborts the call at the read above.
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
				// The read happens here for the unset-ExecutionOn case too. A null screenshot
				// makes new File throw a NullPointerException, which the catch below does not
				// handle, so it reaches the caller.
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
				}	
			}
		}catch (IOException | InvalidFormatException e) {e.printStackTrace();}
	}
	
}
