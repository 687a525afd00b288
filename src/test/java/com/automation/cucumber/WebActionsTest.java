/*
 * Serves HTML pages from the test classpath through an in-process HTTP server on a loopback port.
 * The first test drives a local headless chromium through CustomActions across form fields, a
 * dropdown, a frame, Pass and Fail reporting with screenshots, a Cucumber run of web.feature that
 * shares the same session, and a second window. The second test starts Xvfb and a chromedriver
 * running as user nobody. It then connects through launch_RemoteBrowser using a properties file
 * and the RemoteHubURL property. After each test the server stops and both ZipReport thread-locals
 * are cleared.
 */
package com.automation.cucumber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.automation.enumerations.BrowserType;
import com.aventstack.extentreports.ExtentReports;
import com.generic.ReportManager;
import com.sun.net.httpserver.HttpServer;

import io.cucumber.plugin.ConcurrentEventListener;
import io.cucumber.plugin.event.EmbedEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;

import websteps.WebSteps;

public class WebActionsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private HttpServer server;
	private String base;
	/**
	 * Compared against the first four bytes of each screenshot.
	 */
	private static final byte[] PNG = { (byte) 0x89, 'P', 'N', 'G' };

	@Before
	public void servePages() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The path without its leading slash names the resource, so /form.html serves
			// /pages/form.html.
			String name = exchange.getRequestURI().getPath().substring(1);
			byte[] page = getClass().getResourceAsStream("/pages/" + name).readAllBytes();
			exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
		ZipReport.parentTest.remove();
		// The first test sets both thread-locals on this thread, so both are removed here.
		ZipReport.document.remove();
	}

	@Test
	public void formFrameWindowAndScreenshotsInLocalChromium() throws Exception {
		CustomActions actions = new CustomActions();
		try {
			// DriverManager supplies the local headless chromium for CHROME.
			actions.OpenUrl(BrowserType.CHROME, base + "/form.html");
			actions.windowMaximize();
			actions.waitForElement(By.id("name"), 2);
			actions.SendKeys(By.id("name"), "Ann");
			// Replacing "Ann" with "Bob" is why the greeting below shows Bob.
			actions.ClearAndSendKeys(By.id("name"), "Bob");
			actions.SelectDropdownByValue(By.id("color"), "Green", 2);
			assertTrue(actions.isDisplayed(By.id("go")) && actions.isEnabled(By.id("go")) && actions.isSelected(By.id("agree")));
			actions.WaitAndClick(By.id("go"), 5);
			assertEquals("Hello Bob Green", actions.getText(By.id("out")));
			actions.WaitAndSendKeys(By.id("search"), 5, "shoes");
			actions.Press_Enter();
			assertEquals("searched shoes", actions.getText(By.id("entered")));
			actions.clearSendKeys(By.id("search"), "hats");
			assertEquals("hats", actions.getElement(By.id("search")).getAttribute("value"));

			actions.SwitchFrame(By.id("frame"), 2);
			assertEquals("inside the frame", actions.getText(By.id("inner")));
			actions.SwitchToDefaultFrame();
			assertEquals("Hello Bob Green", actions.getText(By.id("out")));

			ExtentReports extent = ReportManager.createInstance(tmp.getRoot().getPath(), "web.html");
			ZipReport.parentTest.set(extent.createTest("web form"));
			ZipReport.document.set(new XWPFDocument());
			actions.Pass("form sent", true);
			// Fail logs the message and screenshot and then throws AssertionError, which the test
			// expects.
			assertThrows(AssertionError.class, () -> actions.Fail("total missing", true));
			extent.flush();
			String html = new String(Files.readAllBytes(new File(tmp.getRoot(), "web.html").toPath()), StandardCharsets.UTF_8);
			assertTrue(html.contains("form sent") && html.contains("total missing"));
			// Pass and Fail each embed one screenshot in the HTML and one picture in the Word
			// document.
			assertEquals(2, html.split("data:image/png;base64,").length - 1);
			assertEquals(2, ZipReport.document.get().getParagraphs().stream().flatMap(p -> p.getRuns().stream()).filter(r -> !r.getEmbeddedPictures().isEmpty()).count());
			byte[] shot = actions.CaptureScreenshot(actions.getDriver());
			assertArrayEquals(PNG, Arrays.copyOf(shot, 4));
			// Written under target/ in the real working directory, so the file survives the
			// temporary folder.
			Files.write(new File("target/web-screenshot.png").toPath(), shot);

			List<EmbedEvent> embeds = new ArrayList<>();
			// The websteps glue uses this static field, so the feature runs in the browser that is
			// already open.
			WebSteps.actions = actions;
			// A lambda serves as the plugin because setEventPublisher is the listener's only
			// abstract method; it collects every EmbedEvent.
			CucumberRun.run("websteps", "classpath:features/web.feature",
					(ConcurrentEventListener) publisher -> publisher.registerHandlerFor(EmbedEvent.class, embeds::add));
			// The feature must embed exactly one PNG named "Form Screenshot".
			assertEquals(1, embeds.size());
			assertEquals("image/png", embeds.get(0).getMediaType());
			assertEquals("Form Screenshot", embeds.get(0).getName());
			assertArrayEquals(PNG, Arrays.copyOf(embeds.get(0).getData(), 4));

			// Clicks the "open" element and moves the driver to the window it opens.
			actions.switchWindow(By.id("open"));
			assertEquals("Second window", actions.getText(By.id("head")));
		} finally {
			actions.Quit();
		}
	}

	@Test
	public void remoteBrowserFromConfigurationFile() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once gives a free port for chromedriver to use.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The remote end: Xvfb's display and a chromedriver that runs as nobody, so that chromium
		// keeps its sandbox and needs no options that a properties file cannot carry.
		Process xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-screen", "0", "1280x800x24").start();
		// -displayfd 1 makes Xvfb print the number of the display it chose on stdout; the first
		// line is that number.
		String display = new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine();
		File home = tmp.newFolder("home");
		// World-writable so the nobody user that runs chromium can write its profile there.
		home.setWritable(true, false);
		// setpriv drops chromedriver to nobody/nogroup with no supplementary groups, and its
		// output goes to a log file in the temporary folder.
		ProcessBuilder builder = new ProcessBuilder("setpriv", "--reuid=nobody", "--regid=nogroup", "--clear-groups",
				"/usr/bin/chromedriver", "--port=" + port).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "chromedriver.log"));
		builder.environment().put("DISPLAY", ":" + display);
		builder.environment().put("HOME", home.getPath());
		Process chromedriver = builder.start();
		String userDir = System.getProperty("user.dir");
		CustomActions actions = new CustomActions();
		try {
			// Waits for chromedriver to accept connections before any session is requested.
			waitForPort(port);
			File config = new File(tmp.getRoot(), "src/web/resources/Configurations/remote.properties");
			config.getParentFile().mkdirs();
			// The only capability that the remote session receives from the file.
			Files.write(config.toPath(), "browserName=chrome\n".getBytes());
			System.setProperty("user.dir", tmp.getRoot().getPath());
			// launch_RemoteBrowser takes the hub address from this system property.
			System.setProperty("RemoteHubURL", "http://127.0.0.1:" + port);
			actions.launch_RemoteBrowser("remote.properties");
			// The one-argument OpenUrl reuses the remote driver opened above.
			actions.OpenUrl(base + "/second.html");
			assertEquals("Second window", actions.getText(By.id("head")));
		} finally {
			System.setProperty("user.dir", userDir);
			System.clearProperty("RemoteHubURL");
			actions.Quit();
			// Processes are destroyed after Quit so the session can end cleanly first.
			chromedriver.destroy();
			xvfb.destroy();
		}
	}

	/**
	 * Tries up to 100 times, 100 ms apart, about ten seconds, and returns silently if the port
	 * never opens.
	 */
	private static void waitForPort(int port) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
	}
}
