/*
 * Builds a one-sheet workbook with Apache POI in a temporary folder, opens it through Fillo, and
 * checks that DriverServiceImpl.getKeywords returns only TC01 rows whose Control is 1, in sheet
 * order, each carrying the given data key and data sheet. A sheet that does not exist must raise a
 * RuntimeException.
 */
package com.lannoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.codoid.products.fillo.Connection;
import com.codoid.products.fillo.Fillo;
import com.model.TestKeyword;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DriverServiceImplTest {
	/**
	 * JUnit creates the folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void getKeywordsReadsControlledRowsOfOneTestCaseInSheetOrder() throws Exception {
		File book = new File(tmp.getRoot(), "DriverDB.xlsx");
		// Row 0 supplies the column names; of the four data rows, only OpenApp and Login are TC01
		// with Control 1, so two keywords are expected.
		String[][] rows = { { "TestCaseId", "TestKeywordName", "Control" }, { "TC01", "OpenApp", "1" },
				{ "TC02", "Other", "1" }, { "TC01", "Disabled", "0" }, { "TC01", "Login", "1" } };
		// The try block writes and closes the workbook before Fillo opens the file.
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(book)) {
			XSSFSheet sheet = wb.createSheet("TestKeywords");
			for (int i = 0; i < rows.length; i++) {
				XSSFRow row = sheet.createRow(i);
				for (int j = 0; j < rows[i].length; j++) {
					row.createCell(j).setCellValue(rows[i][j]);
				}
			}
			wb.write(out);
		}
		Connection connection = new Fillo().getConnection(book.getAbsolutePath());
		try {
			DriverServiceImpl service = new DriverServiceImpl();
			List<TestKeyword> keywords = service.getKeywords(connection, "TestCaseId", "TC01", "TestKeywords", "Key7", "LoginData");
			assertEquals(2, keywords.size());
			assertEquals("OpenApp", keywords.get(0).getName());
			assertEquals("Login", keywords.get(1).getName());
			for (TestKeyword keyword : keywords) {
				assertEquals("Key7", keyword.getDatakey());
				assertEquals("LoginData", keyword.getDatasheet());
			}
			assertThrows(RuntimeException.class, () -> service.getKeywords(connection, "TestCaseId", "TC01", "NoSuchSheet", "k", "s"));
		} finally {
			// Runs even when an assertion fails.
			connection.close();
		}
	}
}
