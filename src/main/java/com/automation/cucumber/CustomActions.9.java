package com.automation.cucumber;

import io.appium.java_client.MobileBy;
import io.appium.java_client.MobileElement;
import io.appium.java_client.PerformsTouchActions;
import io.appium.java_client.TouchAction;
import io.appium.java_client.touch.offset.PointOption;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.ResponseBody;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;

public class CustomActions {

	/**
	 * Test data for this instance. Device_Type is read here to choose the Android or iOS driver.
	 */
	public Hashtable<String, String> Data = new Hashtable<String, String>();


	/**
	 * Writes to up to four sinks. Each one is written only when both its holder and the value from
	 * get() are non-null. A null body is logged as "null".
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
		// The failure is recorded in every sink before Assert.fail throws, so the message survives
		// even though the test stops here. This call must stay last.
		Assert.fail("Fail :-> "+details);
	}

	
	/**
	 * Same sinks and text as Fail but without the assertion, so the caller keeps running.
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
	 * Logs to every sink and then fails the test through Assert.fail, like Fail.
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
		 * Data must hold Device_Type as "Android" or "iOS". Any other value does nothing, and a
		 * missing key throws NullPointerException because Hashtable.get returns null. The same
		 * rule applies to every Mobile_ method below.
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
	 * time is in seconds. The locator is logged before the wait, so the log shows the attempt even
	 * if the click times out.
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
	 * Waits up to 20 seconds. Any failure, including a timeout, is swallowed, so the caller cannot
	 * tell whether the click happened.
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
	 * Waits up to 20 seconds for visibility. On timeout or lookup error it prints the trace and
	 * calls Fail before returning false.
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
	 * Quiet version of Mobile_isDisplayed: waits secs seconds and returns false on any exception
	 * without logging.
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
	 * Returns null when the element is not found or the device type is unknown.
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
	 * An empty list means no match. null means the device type is unknown.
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
	 * Only the element's text is trimmed, not Expected_Text. Empty or blank element text gives
	 * false even when Expected_Text is empty.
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
		// Logged after typing, so a failed sendKeys leaves no entry.
		Info("user entered data "+str, true);
	}
	
		
	//This method will scroll the page to the element
	public synchronized void Mobile_scrollToEle_byLocator(By locator)
	{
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
	
	public void Mobile_scrollToEle_ByText(String text)
	{
		
		if(Data.get("Device_Type").contentEquals("Android"))
		{
			// The text goes unescaped into a UiAutomator string and must not contain a double
			// quote. It matches the exact text of an element.
			getAndroidDriver().findElement(MobileBy.AndroidUIAutomator("new UiScrollable(new UiSelector()).scrollIntoView(new UiSelector().text" + "(\""+ text + "\"));")); 
		}
		else if (Data.get("Device_Type").contentEquals("iOS")) 
		{
		JavascriptExecutor js = (JavascriptExecutor)getIosDriver();
		HashMap<String, String> scrollObject = new HashMap<String, String>();
		// Matches the value attribute exactly. The text must not contain a single quote, which
		// would end the predicate literal.
		scrollObject.put("predicateString", "value == '"+text+"'");
		scrollObject.put("direction", "down");
		js.executeScript("mobile: scroll", scrollObject);
		}
		
	}
	
	/**
	 * Swipes 20 pixels in from the right edge, from 80% down to 20% of the height. For 1080x1920
	 * that is x=1060, from y=1536 to y=384, so the finger moves up and the content scrolls toward
	 * its end. Errors are only printed.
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
			 ts.press(PointOption.point(x, top_y)).moveTo(PointOption.point(x, bottom_y)).release().perform();
			
		}

		else if(Data.get("Device_Type").contentEquals("iOS"))
		{
			Dimension dim= getIosDriver().manage().window().getSize();
			
			int height  = dim.getHeight();
			int width = dim.getWidth();
			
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
			System.out.println("swipe down was not successful");
		}
		
	}	
	
	public void windowMaximize()
	{
		 WebDriver driver = getDriver();
		 driver.manage().window().maximize();
	}
	
	public synchronized void Press_Enter(){
		try{
		WebDriver driver=getDriver();
		Actions act=new Actions(driver);
		act.keyDown(Keys.ENTER).build();
		act.keyUp(Keys.ENTER).build();
		}
		catch(Exception e)
		{}
		
	}
	
		
    /**
     * Returns null instead of throwing when the lookup fails, so callers must check for null. The
     * lookup can block for the current implicit wait.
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
	 * Returns null if the element was not found. Errors from clear or sendKeys are only printed.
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
     * Tries at most noOfAttempts times, pausing one second after each miss. With the implicit wait
     * at 3 seconds a missing frame costs about 4 seconds per attempt. If no attempt succeeds the
     * method returns without error, and zero or fewer attempts means no lookup at all.
     */
    public synchronized void SwitchFrame(By locator, int noOfAttempts) throws Exception
	{
		WebDriver driver=getDriver();
		int count=0;
		// Lower the implicit wait while retrying
		driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
		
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
						if (!ele.isEnabled()) 
						{
							Thread.sleep(1000);
							continue;
						}
					}
					driver.switchTo().frame(ele);
					break;
				}
			catch(Exception tempExc)
					{
						System.out.println("Exception in SwitchFrame: "+tempExc.getMessage());
						Thread.sleep(1000);
						continue;
					}
		 }
		 // Restore the implicit wait
		 driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
	}

    
    public synchronized void SwitchToDefaultFrame() throws Exception
	{
		WebDriver driver=getDriver();
		try 
		{
			 // Lowers the implicit wait for the switch and sets it back to 50 seconds afterward.
			 driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
			 driver.switchTo().defaultContent();
			 driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
		}
		catch(Exception newEx) {
			System.out.println("Exception in SwitchToDefaultFrame : "+newEx.getMessage());
		}
	}

    
    /**
     * Takes the window handles before the click and then polls until their count changes. A click
     * that opens no window keeps this loop going.
     */
    public synchronized void switchWindow(By locator) throws Exception 
	{
		WebDriver driver=getDriver();
		
		try
		{
	    	// Switch Window handler..
		
		Set<String> win1 = driver.getWindowHandles();
		driver.findElement(locator).click();
		wait(2);
		Set<String> win2;
		do
		{
		
		win2 = driver.getWindowHandles();
		}
		while(win1.size()==win2.size());
	
		// Switches to the first handle that was not present before the click.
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
       * Returns the trimmed text, or "" when the element is missing, disabled or blank. The local
       * Data hides the Data field.
       */
      public synchronized String getText(By locator) throws Exception
      {
		WebDriver driver=getDriver();
		driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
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
			// Any error becomes a plain Exception after a one second pause.
			throw new Exception();
		}
		driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
		return Data;
     }

      /**
       * Only waits: it returns after noOfAttempts tries whether or not the element was found and
       * enabled.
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
     * Selects the option by its visible text, not by its value attribute. The option must be
     * displayed; a hidden or missing list counts as a failed attempt. After the last attempt the
     * method returns silently.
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
				Select s=new Select(ele);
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
	
		// Input must be eight digits, year then month then day. The parser is lenient, so an
		// out-of-range month or day rolls over instead of failing. The month name follows the
		// default locale.
		SimpleDateFormat formatfrom =new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat formatto =new SimpleDateFormat("dd MMM yyyy");
 
		String FormattedDate=formatto.format(formatfrom.parse(Date));
	return (FormattedDate);
}

	/**
	 * Returns 0 to length-1. length must be positive or Random.nextInt throws, and a null length
	 * throws on unboxing.
	 */
	public synchronized Integer randomInt(Integer length){
		Random r = new Random();
		return r.nextInt(length);
		
		
	}
	
	/**
	 * The generated value is printed so a failing run can be traced to its input.
	 */
	public synchronized String randomAlphaNumeric(Integer length){
		String a=RandomStringUtils.randomAlphanumeric(length);
		System.out.println("Random - "+a);
		return a;
		
	}
	
	
	public synchronized String randomAlphabets(Integer length){
		
		return RandomStringUtils.randomAlphabetic(length);
		
		
	}
	
	public synchronized String ConvertNullToBlank(String data){
		
		if (data==null){
			return "";
		}
		else{
			return data;
		}
	}
	
    
}
