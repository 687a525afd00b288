package com.automation.cucumber;

import com.automation.enumerations.BrowserType;
import com.aventstack.extentreports.MediaEntityBuilder;
import com.generic.AppiumManager;
import com.generic.DriverManager;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;
import io.cucumber.java.Scenario;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.SessionNotCreatedException;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Holds one web, one Android and one iOS driver plus one HTTP request in instance fields, so an
 * instance handles one session of each kind at a time.
 */
public class CustomActions {

	WebDriver driver;
	String applicationType = null, browserName = null;
	AndroidDriver<?> androidDriver;
	IOSDriver<?> iosDriver;
	AppiumManager appium_manager;
	/**
	 * Read once, when the instance is created. An absent property means false and only "true", in
	 * any case, enables it, so values set later through LoadProperties affect only instances
	 * created afterwards.
	 */
	boolean errorflag=Boolean.parseBoolean(System.getProperty("CaptureScreenshotError")!=null?System.getProperty("CaptureScreenshotError"):"false");
	
	public void Error(String text, String ScreenshotPath)  {
		try {
			// Each platform is a separate substring test, so a value containing more than one of
			// ANDROID, IOS and WEB logs the error once per match. The IOS and WEB branches log
			// only when their driver field is set.
			if (System.getProperty("ExecutionOn")!=null) {
				
				if (System.getProperty("ExecutionOn").contains("ANDROID")) {
					byte[] image;
					// The file is read before the flag is checked, so a missing screenshot ends in
					// an IOException caught below and nothing is logged, even with capture turned
					// off.
					image = FileUtils.readFileToByteArray(new File(ScreenshotPath));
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
			e.printStackTrace();
		}
	}
	/**
	 * Returns null when the driver cannot take a screenshot, so callers must check before use.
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
	
	public byte[] CaptureScreenshot(AndroidDriver<?> driver) {
		try {
			byte[] screenshot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES);
			return screenshot;
		} catch (WebDriverException e) {
			e.printStackTrace();
		}
		return null;
	}
	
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
	public void LaunchBrowser(BrowserType browser) {
		driver = new DriverManager(browser).getDriver();
	}		
	public void OpenUrl(String URL) {
		driver.get(URL);
	}	
	public void OpenUrl(BrowserType browser, String URL) {	
		try {
			driver = new DriverManager(browser).getDriver();
			driver.get(URL);
		} catch (WebDriverException e) {
			Error("Found TimeoutException "+e.getMessage());
		}
	}
	/**
	 * Uses the web driver field only. A failed capture goes to stderr and the step carries on
	 * without an attachment.
	 */
	public void CaptureScreenshot(Scenario scenario, String text) {

		try {
			byte[] screenshot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES);
			scenario.embed(screenshot, "image/png", text+" Screenshot");
		} catch (WebDriverException e) {
			System.err.println(e.getMessage());
		}
	}
	public boolean isDisplayed(By Locator) {
		return driver.findElement(Locator).isDisplayed();
	}
	public boolean isEnabled(By Locator) {
		return driver.findElement(Locator).isEnabled();
	}
	public boolean isSelected(By Locator) {
		return driver.findElement(Locator).isSelected();
	}
	public void Click(By Locator) {
		driver.findElement(Locator).click();
	}
	public void SendKeys(By Locator, String text) {
		driver.findElement(Locator).sendKeys(text);
	}
	/**
	 * The click gives the field focus before clear. Each call looks the element up again rather
	 * than reusing one reference.
	 */
	public void ClearAndSendKeys(By Locator, String Text) {
		driver.findElement(Locator).click();
		driver.findElement(Locator).clear();
		driver.findElement(Locator).sendKeys(Text);
	}
	/**
	 * Waits up to the given number of seconds for the element to be visible and enabled, then
	 * throws TimeoutException.
	 */
	public void WaitAndClick(By Locator, int TimeOutInSeconds) {
		WebDriverWait wait = new WebDriverWait(driver, TimeOutInSeconds);
		wait.until(ExpectedConditions.elementToBeClickable(Locator)).click();
	}
	public void WaitAndSendKeys(By Locator, int TimeOutInSeconds, String Text) {
		WebDriverWait wait = new WebDriverWait(driver, TimeOutInSeconds);
		WebElement ele = wait.until(ExpectedConditions.elementToBeClickable(Locator));
		ele.click();
		ele.sendKeys(Text);
	}
	public void WaitClearAndSendKeys(By Locator, int TimeOutInSeconds, String Text) {
		WebDriverWait wait = new WebDriverWait(driver, TimeOutInSeconds);
		WebElement ele = wait.until(ExpectedConditions.elementToBeClickable(Locator));
		ele.click();
		ele.clear();
		ele.sendKeys(Text);
	}
	/**
	 * Only the web driver is quit here; the mobile sessions have their own quit methods.
	 */
	public void Quit() {
		if (driver != null) {
			driver.quit();
		}
	}
	
	/**
	 * These fields live as long as the instance, so the url, method, body and every added header
	 * stay in the builder and are sent again on each later Send.
	 */
	OkHttpClient client = new OkHttpClient().newBuilder().build();
	Request.Builder builder = new Request.Builder();
	MediaType ContentType = null;
    RequestBody body = null;
    String url = null;
    Response response = null;
    String methodName = null;
	public MediaType getContentType() {
		return ContentType;
	}
	/**
	 * Only stored for getContentType; the builder never sees it, so the media type sent is the one
	 * the body carries.
	 */
	public void setContentType(MediaType contentType) {
		ContentType = contentType;
	}	
	public RequestBody getBody() {
		return body;
	}
	public void setBody(RequestBody body) {
		// The builder takes methodName as it is at this moment, so setMethodName must come before
		// setBody. A later method change has no effect until setBody is called again.
		builder.method(methodName, body); 
		this.body = body;
	}	
	public String getUrl() {
		return url;
	}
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
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	public void setAddHeader(String Name,String Value) {		
		// addHeader appends rather than replaces, so repeating a name sends it twice, and headers
		// build up across requests made through this instance.
		builder.addHeader(Name, Value);
	}
	/**
	 * An IOException surfaces as an unchecked RuntimeException. The Response is kept for
	 * getResponse and is not closed here.
	 */
	public void Send() {		
		Request request = builder.build();
		 try {
			response = client.newCall(request).execute();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}		
	}
	public void launch_RemoteBrowser(String name) throws Exception {		
		DesiredCapabilities capabilities=new DesiredCapabilities();
		String dir=System.getProperty("user.dir")+"/src/web/resources/Configurations/"+name;
		System.out.println(dir);
		FileReader reader=new FileReader(dir);
		Properties p=new Properties();
		p.load(reader);
		// Every entry becomes a string capability, so numeric or boolean values reach the server
		// as text.
		for(Object key: p.keySet()) {
			capabilities.setCapability(key.toString(), p.get(key).toString());
			Object get=p.get(key);
			System.out.println(key+":"+p.get(key));
		}
		// The hub address must be supplied as the RemoteHubURL system property; when it is absent,
		// new URL(null) throws MalformedURLException.
		String URL = System.getProperty("RemoteHubURL");
		driver = new RemoteWebDriver(new URL(URL), capabilities);
		System.out.println(URL);
	}	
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
				// At most two attempts. The first failure makes i 1 and retries; the second makes
				// i 2 and stops without rethrowing, leaving the mobile driver fields unset. Any
				// other exception ends the loop at once.
				if (++i == 2) {
					flag = false;
				}
			}
		}
	}	
	public void launch_mobile(String name) throws IOException {
		// A name containing CLOUD takes its endpoint from the file; any other name uses a local
		// Appium server, started here if it is not already running.
		if (!name.contains("CLOUD")) {
			appium_manager = new AppiumManager();
			if (appium_manager != null) {
				if (appium_manager.service != null) {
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
			// dir stays empty unless ExecutionOn names ANDROID or IOS, and opening an empty path
			// throws FileNotFoundException. A missing ExecutionOn throws NullPointerException
			// before that.
			String dir = "";
			if (System.getProperty("ExecutionOn").contains("ANDROID")
					|| System.getProperty("ExecutionOn").contains("IOS")) {
				dir = System.getProperty("user.dir") + "/src/mobile/resources/Configurations/" + name;
			}
			DesiredCapabilities capabilities = new DesiredCapabilities();
			System.out.println(dir);
			FileReader reader = new FileReader(dir);
			Properties p = new Properties();
			p.load(reader);
			for (Object key : p.keySet()) {
				capabilities.setCapability(key.toString(), p.get(key).toString());
				Object get = p.get(key);
				System.out.println(key + ":" + p.get(key));
			}
			// Built from the manager's address and port; for port 4723 the URL ends in
			// :4723/wd/hub.
			String URL = "http://" + appium_manager.getUsed_IP() + ":" + appium_manager.getAppium_Port() + "/wd/hub";
			System.out.println(URL);
			// ANDROID is tested first, so a value containing both tokens creates only the Android
			// driver; with neither, no driver is created.
			if (System.getProperty("ExecutionOn").contains("ANDROID")) {
				androidDriver = new AndroidDriver(new URL(URL), capabilities);
			} else if (System.getProperty("ExecutionOn").contains("IOS")) {
				iosDriver = new IOSDriver(new URL(URL), capabilities);
			}
		} else {
			String dir = "";
			if (System.getProperty("ExecutionOn").contains("CLOUD")) {
				dir = System.getProperty("user.dir") + "/src/mobile/resources/Configurations/" + name;
			}
			DesiredCapabilities capabilities = new DesiredCapabilities();
			System.out.println(dir+" "+new File(dir).exists());
			FileReader reader = new FileReader(new File(dir));
			Properties p = new Properties();
			p.load(reader);
			for (Object key : p.keySet()) {
				// Matched by substring, so any key containing deviceQuery is trimmed. A
				// five-character value keeps its middle three; one shorter than two characters
				// makes subSequence throw.
				if(key.toString().contains("deviceQuery")) {
					// drop the first and last character of the configured value
					capabilities.setCapability(key.toString(),p.get(key).toString().subSequence(1, p.get(key).toString().length()-1));
				}
				else {
					capabilities.setCapability(key.toString(),p.get(key).toString());
				}				
				System.out.println(key.toString()+" "+p.get(key));
			}			
			if (System.getProperty("ExecutionOn").contains("ANDROID")) {
				// The endpoint comes from the url entry of the same file, which was also passed on
				// as a capability. Without it, new URL receives null and throws
				// MalformedURLException.
				androidDriver = new AndroidDriver(new URL(p.getProperty("url")), capabilities);
			} else if (System.getProperty("ExecutionOn").contains("IOS")) {
				iosDriver = new IOSDriver(new URL(p.getProperty("url")), capabilities);
			}
		}
	}			
	/**
	 * Every entry is copied into system properties, overwriting existing values, so it can change
	 * ExecutionOn or RemoteHubURL for all later calls in the JVM. The folder name is lowercased,
	 * so "Mobile" reads from src/mobile.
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
	
	public  void QuitAndroidMobile() {
		if (androidDriver != null) {
			androidDriver.quit();
		}
		if (appium_manager != null) {
		}
	}
	public void QuitIOSMobile() {
		if (iosDriver != null) {
			iosDriver.quit();
		}
		if (appium_manager != null) {
		}
	}
	/**
	 * Each of the four sinks is written only when its holder and current value are present, so
	 * with none open the call does nothing.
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
	public void Info(Headers headers)  {
		String str="";
		// OkHttp's get returns the last value for a name, so a repeated header shows one value.
		// The </br> separators act as line breaks in the HTML report but appear as literal text in
		// the Word document.
		for(String header:headers.names()) {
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
}
