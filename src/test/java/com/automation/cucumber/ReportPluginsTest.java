/*
 * Runs report.feature once with ZipReport and DateReport both attached, each writing into its own
 * temporary folder. For both folders it then checks that one Overall.html holds the scenario, step
 * and message texts. It also checks that one .docx holds the Pass, Info and Fail lines and exactly
 * two pictures. Last, it checks what only ZipReport records for a skipped step, in both its
 * document and its HTML.
 */
package com.automation.cucumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportPluginsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Walks the whole tree, so nested day folders are searched; try-with-resources closes the open
	 * directory handles that Files.walk holds.
	 */
	private static List<Path> find(File root, String suffix) throws Exception {
		try (Stream<Path> files = Files.walk(root.toPath())) {
			return files.filter(p -> p.toString().endsWith(suffix)).collect(Collectors.toList());
		}
	}

	@Test
	public void zipAndDateReportsHoldStepsMessagesAndEvidence() throws Exception {
		File image = tmp.newFile("shot.png");
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", image);
		System.setProperty("screenshot.path", image.getAbsolutePath());
		File zipOut = new File(tmp.getRoot(), "zip");
		File dateOut = new File(tmp.getRoot(), "date");

		// Both plugins receive the same event stream, and outputTo gives each its folder without
		// the createOutputDir check.
		byte status = CucumberRun.run("steps", "classpath:features/report.feature",
				CucumberRun.outputTo(new ZipReport(new CustomActions()), zipOut),
				CucumberRun.outputTo(new DateReport(new CustomActions()), dateOut));

		// Status 1 means at least one step failed, as the "total is wrong" failure does.
		assertEquals(1, status);
		for (File out : new File[] { zipOut, dateOut }) {
			List<Path> html = find(out, "Overall.html");
			assertEquals(1, html.size());
			String report = new String(Files.readAllBytes(html.get(0)), StandardCharsets.UTF_8);
			for (String text : new String[] { "Checkout evidence", "the user logs with screenshot", "cart opened noted", "address filled", "total is wrong" }) {
				assertTrue(out + " lacks " + text, report.contains(text));
			}
			List<Path> docx = find(out, ".docx");
			// A single document per folder means the run produced one finished scenario in each
			// plugin.
			assertEquals(1, docx.size());
			try (XWPFDocument doc = new XWPFDocument(new FileInputStream(docx.get(0).toFile()))) {
				String paragraphs = doc.getParagraphs().stream().map(XWPFParagraph::getText).collect(Collectors.joining("\n"));
				assertTrue(paragraphs, paragraphs.contains("Pass :--> cart opened"));
				assertTrue(paragraphs, paragraphs.contains("Info :--> cart opened noted"));
				assertTrue(paragraphs, paragraphs.contains("Pass :--> address filled"));
				assertTrue(paragraphs, paragraphs.contains("Fail :--> total is wrong"));
				// Counts runs that carry an embedded picture; two screenshots are expected.
				assertEquals(2, doc.getParagraphs().stream().flatMap(p -> p.getRuns().stream()).filter(r -> !r.getEmbeddedPictures().isEmpty()).count());
			}
		}
		String zipDoc = docText(find(zipOut, ".docx").get(0));
		// ZipReport writes skipped steps with a "Skipped:" prefix and names its file from TC01 and
		// the step argument.
		assertTrue(zipDoc, zipDoc.contains("Step Definition: --> Skipped:the user logs \"receipt printed\""));
		assertTrue(find(zipOut, ".docx").get(0).getFileName().toString().startsWith("TC01_receipt printed_"));
		String zipHtml = new String(Files.readAllBytes(find(zipOut, "Overall.html").get(0)), StandardCharsets.UTF_8);
		// Matches an Extent table row with the skip icon, a time cell, then the bold step name, so
		// the skipped step is logged with skip status.
		assertTrue(java.util.regex.Pattern.compile("text-skip\"></i></td>\\s*<td>[^<]*</td>\\s*<td>\\s*<b[^>]*>the user logs \"receipt printed\"").matcher(zipHtml).find());
	}

	private static String docText(Path path) throws Exception {
		try (XWPFDocument doc = new XWPFDocument(new FileInputStream(path.toFile()))) {
			return doc.getParagraphs().stream().map(XWPFParagraph::getText).collect(Collectors.joining("\n"));
		}
	}
}
