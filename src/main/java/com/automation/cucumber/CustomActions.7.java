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

/**
 * Writes warning and skip entries to up to four report sinks: the parentTest entries and the Word
 * documents held by ZipReport and DateReport. Each sink is optional and is written only when both
 * its holder and the value its get() returns are non-null.
 */
public class CustomActions
{
    /**
     * These drivers stay null unless assigned. A null driver turns off the matching platform
     * branch in Warn and Skip, even when ExecutionOn names that platform.
     */
    WebDriver driver;
    IOSDriver<?> iosDriver;
    AndroidDriver<?> androidDriver;
    /**
     * Read once, when the instance is built, so changing the property later does not affect an
     * existing instance. An absent property counts as "true". Any value other than "true" (in any
     * letter case) gives false, so "TRUE" gives true but "yes" or "1" gives false.
     */
    boolean failflag=Boolean.parseBoolean(System.getProperty("CaptureScreenshotFail")!=null?System.getProperty("CaptureScreenshotFail"):"true");
    /**
     * Same rule as failflag, read from CaptureScreenshotSkip: absent means true, and only a
     * case-insensitive "true" keeps it on.
     */
    boolean skipflag=Boolean.parseBoolean(System.getProperty("CaptureScreenshotSkip")!=null?System.getProperty("CaptureScreenshotSkip"):"true");

    /**
     * Logs text as a warning in every available sink. Screenshots are attached based on failflag
     * (CaptureScreenshotFail), not on a flag of their own. A screenshotPath of null makes new File
     * throw NullPointerException, which the catch below does not handle.
     */
    public void Warn(String text, String screenshotPath)
    {
        try
        {
            // When ExecutionOn is unset, the else branch logs without checking any driver. When it
            // is set, an entry is written only for platforms whose driver is non-null.
            if (System.getProperty("ExecutionOn")!=null)
            {
                // This is a substring test, not an equality test. A value like "ANDROID_WEB"
                // matches both this branch and the WEB branch, and the entry is then logged once
                // per match. If no branch matches, or every matching driver is null, nothing is
                // logged and no error is raised.
                if(System.getProperty("ExecutionOn").contains("ANDROID")&& androidDriver!=null)
                {
                    // The screenshot file is read before failflag is checked. A missing or
                    // unreadable file therefore throws IOException even when no image would be
                    // attached, and the call logs nothing.
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    // When true, the report entries carry the screenshot and the document runs
                    // receive the image bytes. When false, only the text is logged.
                    if(failflag)
                    {
                        // Both the holder and its current value are checked. Either report may be
                        // absent without affecting the other sinks.
                        if(ZipReport.parentTest!=null && ZipReport.parentTest.get()!=null)
                        {
                            ZipReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        if(DateReport.parentTest!=null && DateReport.parentTest.get()!=null)
                        {
                            DateReport.parentTest.get().warning(text, MediaEntityBuilder.createScreenCaptureFromPath(screenshotPath).build());
                        }
                        // Each call adds a new paragraph, so entries appear in call order. The
                        // ZipReport document is written before the DateReport one.
                        if(ZipReport.document!=null && ZipReport.document.get()!=null)
                        {
                            XWPFParagraph p=ZipReport.document.get().createParagraph();
                            XWPFRun r=p.createRun();
                            // The break comes before the text, so each entry starts on its own
                            // line within the run.
                            r.addBreak();
                            r.setText("Warn :--> "+text);
                            // Gets the run that already holds the text, plus the screenshot bytes
                            // read above.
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
                // This is a separate if, not an else-if. A value that contains both ANDROID and
                // IOS logs the entry twice when both drivers are set.
                if(System.getProperty("ExecutionOn").contains("IOS")&& iosDriver!=null)
                {
                    // The file is read again for this branch. A second matching platform reads the
                    // same path a second time.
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
                // WEB depends on the driver field, not on androidDriver or iosDriver.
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
                // With no ExecutionOn, driver state is ignored. The file is still read first, so a
                // bad path stops all logging for this call.
                byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                InputStream is=new ByteArrayInputStream(image);
                // Same sink order as the platform branches: the two report entries first, then the
                // two documents.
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
            // Only IOException and InvalidFormatException are caught here. The stack trace is
            // printed and the call returns normally, so callers cannot tell that logging failed.
            // Sinks written before the failure keep their entries, and later sinks get none.
            e.printStackTrace();
        }
    }

    /**
     * Mirrors Warn but records skip entries with the prefix "Skip :-->". Screenshots are attached
     * based on skipflag (CaptureScreenshotSkip). A null screenshotPath throws
     * NullPointerException, which is not caught.
     */
    public void Skip(String text, String screenshotPath)
    {
        try
        {
            // Unset ExecutionOn falls through to the else branch, which logs without checking any
            // driver.
            if (System.getProperty("ExecutionOn")!=null)
            {
                // Substring match, so a value that names several platforms can log the same skip
                // entry more than once.
                if(System.getProperty("ExecutionOn").contains("ANDROID")&& androidDriver!=null)
                {
                    // Read before skipflag is checked. A missing file aborts the call even when
                    // the image would not be used.
                    byte[] image= FileUtils.readFileToByteArray(new File(screenshotPath));
                    InputStream is=new ByteArrayInputStream(image);
                    // Only this flag decides whether the skip entries and documents get the
                    // screenshot.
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
                // Evaluated independently of the ANDROID branch above.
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
                // Requires the driver field. The mobile drivers do not enable this branch.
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
                // Runs only when ExecutionOn is unset. No driver has to be present, but the
                // screenshot file must still exist.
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
            // Same handling as in Warn: the failure is printed and swallowed, and sinks written
            // before the exception keep their entries.
            e.printStackTrace();
        }
    }
}
