/*
 * Each test first writes a JSON screen description and Android and iOS property files into a
 * temporary root. It then points user.dir at that root so CustomActions reads its configurations
 * from there, and APPIUM_BINARY_PATH at the stubs/appium-stub.js script that AppiumManager's
 * service launches. The Android test drives typing, clicking, text checks, visibility, swiping and
 * a screenshot report. The iOS test checks scrolling to a text, and the third test checks a
 * session through a URL from the configuration and the retry count. After each test, user.dir,
 * ExecutionOn and ZipReport.parentTest are restored.
 */
package com.automation.cucumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aventstack.extentreports.ExtentReports;
import com.generic.AppiumManager;
import com.generic.ReportManager;

import io.appium.java_client.MobileBy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;

/**
 * Mobile sessions against the Appium stand-in in stubs/, started by AppiumManager as Appium.
 */
public class MobileTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final String userDir = System.getProperty("user.dir");
	private File screen;

	@Before
	public void screenAndConfigurations() throws Exception {
		// Resolved against the real working directory, which is why user.dir is changed only as
		// the last step of setup.
		System.setProperty("APPIUM_BINARY_PATH", new File("stubs/appium-stub.js").getAbsolutePath());
		screen = tmp.newFile("screen.json");
		// The "terms" element sits at y 900, below the 640-pixel window, so the tests expect it to
		// stay unavailable until a swipe or scroll. "go" is expected to copy "Hello " plus the
		// entered name into "out".
		Files.write(screen.toPath(), ("{\"window\": {\"width\": 360, \"height\": 640}, \"elements\": ["
				+ "{\"id\": \"name\", \"class\": \"android.widget.EditText\", \"text\": \"\", \"y\": 80},"
				+ "{\"id\": \"go\", \"text\": \"Go\", \"y\": 160, \"onClick\": {\"out\": \"Hello {name}\"}},"
				+ "{\"id\": \"out\", \"accessibilityId\": \"Out\", \"text\": \"\", \"y\": 240},"
				+ "{\"id\": \"terms\", \"text\": \"Terms accepted\", \"y\": 900}]}").getBytes(StandardCharsets.UTF_8));
		config("android.properties", "platformName=Android\ndeviceName=stub\napp=" + screen.getPath() + "\n");
		config("ios.properties", "platformName=iOS\ndeviceName=stub\napp=" + screen.getPath() + "\n");
		System.setProperty("user.dir", tmp.getRoot().getPath());
	}

	private void config(String name, String text) throws Exception {
		// The same relative path under the temporary root that launch_mobile reads once user.dir
		// points there.
		File file = new File(tmp.getRoot(), "src/mobile/resources/Configurations/" + name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void restore() {
		System.setProperty("user.dir", userDir);
		System.clearProperty("ExecutionOn");
		ZipReport.parentTest.remove();
	}

	@Test
	public void androidSessionActsOnTheScreen() throws Exception {
		System.setProperty("ExecutionOn", "ANDROID");
		CustomActions actions = new CustomActions();
		actions.Data.put("Device_Type", "Android");
		try {
			actions.launch_mobile("android.properties");
			// A local launch creates its own AppiumManager and starts it on that manager's free
			// loopback port.
			assertTrue(actions.appium_manager.service.isRunning());
			assertTrue(actions.appium_manager.service.getUrl().toString().startsWith("http://127.0.0.1:" + actions.appium_manager.getAppium_Port()));
			ExtentReports extent = ReportManager.createInstance(tmp.getRoot().getPath(), "mobile.html");
			ZipReport.parentTest.set(extent.createTest("android"));

			actions.Mobile_SendKeys(By.id("name"), "Ann");
			actions.Mobile_Click(By.id("go"));
			assertEquals("Hello Ann", actions.Mobile_getText(By.id("out")));
			assertTrue(actions.ContainsText_MobileEle(MobileBy.AccessibilityId("Out"), "Ann"));
			assertFalse(actions.ContainsText_MobileEle(MobileBy.AccessibilityId("Out"), "Bob"));
			assertTrue(actions.Mobile_isDisplayed(By.id("go")));
			// Before the swipe, the off-window element is not found within the one-second wait.
			assertFalse(actions.Mobile_isAvailable(By.id("terms"), 1));
			actions.Mobile_swipeToBottom();
			assertTrue(actions.Mobile_isAvailable(By.id("terms"), 1));
			assertEquals(1, actions.Get_MobileElements(By.id("terms")).size());
			actions.Pass("terms shown", true);
			extent.flush();
			String html = new String(Files.readAllBytes(new File(tmp.getRoot(), "mobile.html").toPath()), StandardCharsets.UTF_8);
			// Mobile_SendKeys logs "user entered data" with the typed value to the current test
			// node.
			assertTrue(html.contains("user entered data Ann"));
			assertTrue(html.contains("terms shown"));
			// Pass with true attaches a screenshot as an inline PNG data URI.
			assertTrue(html.contains("data:image/png;base64,iVBORw0KGgo"));
		} finally {
			// Quitting in finally also stops the Appium service when an assertion fails; the check
			// after the try proves it stopped.
			actions.QuitAndroidMobile();
		}
		assertFalse(actions.appium_manager.service.isRunning());
	}

	@Test
	public void iosSessionScrollsToText() throws Exception {
		System.setProperty("ExecutionOn", "IOS");
		CustomActions actions = new CustomActions();
		actions.Data.put("Device_Type", "iOS");
		try {
			actions.launch_mobile("ios.properties");
			assertFalse(actions.Mobile_isAvailable(By.id("terms"), 1));
			actions.Mobile_scrollToEle_ByText("Terms accepted");
			assertTrue(actions.Mobile_isAvailable(By.id("terms"), 1));
		} finally {
			actions.QuitIOSMobile();
		}
		assertFalse(actions.appium_manager.service.isRunning());
	}

	@Test
	public void cloudSessionUsesTheFileUrlAndRetryStopsAfterTwoAttempts() throws Exception {
		// A separately started service acts as the remote server, and its output is copied into
		// log so the test can count session requests.
		AppiumManager cloud = new AppiumManager();
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		cloud.service.addOutPutStream(log);
		cloud.StartService();
		try {
			String url = "url=http://127.0.0.1:" + cloud.getAppium_Port() + "/wd/hub\n";
			// With a url property, launch_mobile connects there and creates no AppiumManager,
			// hence the null check below.
			config("ANDROID_CLOUD.properties", url + "platformName=Android\napp=" + screen.getPath() + "\n");
			// The app path points at a file that does not exist, so every session request is
			// expected to fail with status 500.
			config("ANDROID_CLOUD_BROKEN.properties", url + "platformName=Android\napp=" + screen.getPath() + ".missing\n");
			System.setProperty("ExecutionOn", "ANDROID_CLOUD");
			CustomActions actions = new CustomActions();
			actions.Data.put("Device_Type", "Android");
			actions.launch_mobile("ANDROID_CLOUD.properties");
			assertNull(actions.appium_manager);
			assertEquals("Go", actions.Mobile_getText(By.id("go")));
			actions.QuitAndroidMobile();

			CustomActions retried = new CustomActions();
			retried.launch_mobile_retry("ANDROID_CLOUD_BROKEN.properties");
			assertNull(retried.getAndroidDriver());
			// the service copies the stand-in's log from its pipe on its own thread
			for (int i = 0; i < 50 && log.toString("UTF-8").split("POST /wd/hub/session 500").length < 3; i++) {
				Thread.sleep(100);
			}
			String calls = log.toString("UTF-8");
			// Exactly two failed session requests from the retry and one successful one from the
			// first launch.
			assertEquals(2, calls.split("POST /wd/hub/session 500").length - 1);
			assertEquals(1, calls.split("POST /wd/hub/session 200").length - 1);
		} finally {
			cloud.service.stop();
		}
	}
}
