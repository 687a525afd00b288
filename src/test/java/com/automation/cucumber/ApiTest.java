/*
 * Starts an in-process HTTP server on a loopback port that the OS picks. The server records each
 * request as one line of method, path, Content-Type, X-Token and body, and always answers 201 with
 * a small JSON body and an X-Served-By header. One test runs the api.feature file through the
 * Cucumber runtime with APIReport attached. The other drives CustomActions directly and logs the
 * response through ZipReport.parentTest.
 */
package com.automation.cucumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aventstack.extentreports.ExtentReports;
import com.generic.ReportManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApiTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private HttpServer server;
	/**
	 * Filled on the server's handler thread; each request has finished before the tests read it.
	 */
	private final List<String> received = new ArrayList<>();
	private String base;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// getFirst returns null for a missing header, so an absent X-Token shows as the word
			// "null" in the record.
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
					+ exchange.getRequestHeaders().getFirst("Content-Type") + " " + exchange.getRequestHeaders().getFirst("X-Token") + " " + body);
			byte[] answer = "{\"id\":41}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("X-Served-By", "test-server");
			// Giving the exact length makes the server send a fixed-length response rather than a
			// chunked one.
			exchange.sendResponseHeaders(201, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Clears the test node that the second test sets, so later tests on this thread start
		// without one.
		ZipReport.parentTest.remove();
	}

	@Test
	public void featureSendsRequestThroughApiStepsAndApiReportRecordsIt() throws Exception {
		String feature = new String(Files.readAllBytes(Paths.get("src/test/resources/features/api.feature")), StandardCharsets.UTF_8);
		File featureFile = tmp.newFile("api.feature");
		// The feature file holds the placeholder PORT; a copy with the server's real port is
		// written to the temporary folder.
		Files.write(featureFile.toPath(), feature.replace("PORT", String.valueOf(server.getAddress().getPort())).getBytes(StandardCharsets.UTF_8));
		File out = new File(tmp.getRoot(), "api-report");

		// outputTo sets reportDir by reflection, so createOutputDir's check never runs; exit
		// status 0 means every step passed.
		byte status = CucumberRun.run("com.automation.cucumber", featureFile.getPath(), CucumberRun.outputTo(new APIReport(new CustomActions()), out));

		assertEquals(0, status);
		assertEquals(1, received.size());
		// A JSON body gets OkHttp's "application/json; charset=utf-8" type, and no X-Token header
		// is sent.
		assertEquals("POST /items application/json; charset=utf-8 null {\"name\":\"pen\"}", received.get(0));
		String html = new String(Files.readAllBytes(new File(out, "extent.html").toPath()), StandardCharsets.UTF_8);
		assertTrue(html.contains("Create an item"));
		assertTrue(html.contains("Request Body \"{\\\"name\\\":\\\"pen\\\"}\""));
		assertTrue(html.contains("method \"POST\""));
	}

	@Test
	public void customActionsBuildsAndSendsRequestWithHeaderAndBody() throws Exception {
		CustomActions actions = new CustomActions();
		actions.setUrl(base + "/orders/7");
		actions.setMethodName("PUT");
		// OkHttp adds charset=utf-8 to the text/plain type, which the expected record below
		// includes.
		actions.setBody(RequestBody.create(MediaType.parse("text/plain"), "qty=3"));
		actions.setAddHeader("X-Token", "abc");
		actions.Send();
		Response response = actions.getResponse();
		assertEquals(201, response.code());
		assertEquals("PUT /orders/7 text/plain; charset=utf-8 abc qty=3", received.get(0));

		File out = new File(tmp.getRoot(), "info");
		ExtentReports extent = ReportManager.createInstance(out.getPath(), "info.html");
		// Info writes to the test in ZipReport.parentTest, so that node must be set before the
		// Info calls.
		ZipReport.parentTest.set(extent.createTest("headers and body"));
		actions.Info(response.headers());
		actions.Info(response.body());
		extent.flush();
		String html = new String(Files.readAllBytes(new File(out, "info.html").toPath()), StandardCharsets.UTF_8);
		// The JDK HttpServer stores header names with only the first letter capitalized, so
		// X-Served-By comes back as "X-served-by".
		assertTrue(html.contains("X-served-by:test-server</br>"));
		assertTrue(html.contains("{\"id\":41}"));
	}
}
