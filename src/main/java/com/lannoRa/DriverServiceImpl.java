/*
 * Builds an Application from an Excel workbook read through Fillo, grouping driver rows into
 * scenarios and test cases. loadDriver first checks a date carried in the key system property, and
 * if that check fails it returns the Application untouched. Otherwise it selects rows from the
 * ScreenName sheet of Database/<ApplicationName>/DriverDB.xlsx under the working directory. For
 * each row it calls getKeywords on the same open connection to fill that test case's keywords from
 * the TestKeywords sheet. Any failure while reading is rethrown as a RuntimeException.
 */
package com.lannoRa;

import com.automation.Executor;
import com.codoid.products.fillo.Connection;
import com.codoid.products.fillo.Fillo;
import com.codoid.products.fillo.Recordset;
import com.model.Application;
import com.model.Scenario;
import com.model.TestCase;
import com.model.TestKeyword;
import com.service.DriverService;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

public class DriverServiceImpl implements DriverService {

	@Override
	public Application loadDriver(String ColumnName, String DataBinder, String ScreenName) {

		// The scenario list is set by the final else branch below, which runs only while
		// getScenarios returns null.
		Application application= new Application();
		
		// The date is carried Base64-encoded in the "key" system property, after the separator
		if(Executor.isValidDate(new String(Base64.getDecoder().decode(System.getProperty("key").split("0Q0BeI")[1])))) {
		
		String Current_Directory = System.getProperty("user.dir");
	    try {
			Fillo fillo = new Fillo();
	    	  Connection connection = fillo.getConnection(Current_Directory+"/Database/"+System.getProperty("ApplicationName")+"/DriverDB.xlsx");
	    	  // Matches rows whose ColumnName column equals DataBinder as a quoted string; for
	    	  // example, Run and Yes give SELECT * FROM Screen Where Run='Yes'.
	    	  String Data_Query = "SELECT * FROM "+ScreenName+" Where "+ColumnName+"="+"'"+DataBinder+"'";
		      Recordset Data_RS = connection.executeQuery(Data_Query);
		      
		      // Each row becomes one test case, and rows sharing a Scenario_Id are gathered under
		      // one scenario in recordset order.
		      while(Data_RS.next()) {
		    	  String scenarioId = Data_RS.getField("Scenario_Id");
		    	  
		    	  Scenario scenario = null;
		    	  
		    	  if(application.getScenarios()!=null) {
		    	  
		    	  // Finds an existing scenario by exact Scenario_Id text; if several share the id,
		    	  // the first in the list is used.
		    	  Optional<Scenario> fetchScenario = application.getScenarios().stream().filter(each->each.getId().contentEquals(scenarioId)).findFirst();
		    	  
		    	  if(fetchScenario.isPresent()) {
		    		  
		    		  scenario= (fetchScenario.get());
		    		  
		    		  // The scenario exists and already has a test case list, so this row's test
		    		  // case is appended and the scenario name is refreshed from this row.
		    		  if(scenario.getTestcases()!=null) {
		    			  
		    			  TestCase testCase = new TestCase();
		    			  
		    			  scenario.setId(Data_RS.getField("Scenario_Id"));
		    			  scenario.setName(Data_RS.getField("Scenario_Name"));
				    	  
		    			  testCase.setId(Data_RS.getField("TestCase_Id"));
		    			  testCase.setName(Data_RS.getField("TestCase_Name"));
		    			  testCase.setTestDataKey(Data_RS.getField("TestDataKey"));
		    			  testCase.setTestDataSheet(Data_RS.getField("TestDataSheetName"));
		    			  testCase.setTestkeywords(getKeywords(connection, "TestCaseId", Data_RS.getField("TestCase_Id"),"TestKeywords",Data_RS.getField("TestDataKey"),Data_RS.getField("TestDataSheetName")));
		    			  
		    			  scenario.getTestcases().add(testCase);
		    			  
		    			  
		    		  }
		    		  
		    		  else {
			    		  
		    			  // The scenario exists but has no list yet, so a new list holding this
		    			  // test case is set.
		    			  TestCase testCase = new TestCase();
		    			  
		    			  scenario.setId(Data_RS.getField("Scenario_Id"));
		    			  scenario.setName(Data_RS.getField("Scenario_Name"));
				    	  
		    			  testCase.setId(Data_RS.getField("TestCase_Id"));
		    			  testCase.setName(Data_RS.getField("TestCase_Name"));
		    			  testCase.setTestDataKey(Data_RS.getField("TestDataKey"));
		    			  testCase.setTestDataSheet(Data_RS.getField("TestDataSheetName"));
		    			  testCase.setTestkeywords(getKeywords(connection, "TestCaseId", Data_RS.getField("TestCase_Id"),"TestKeywords",Data_RS.getField("TestDataKey"),Data_RS.getField("TestDataSheetName")));
		    			  
		    			  List<TestCase> testcases = new ArrayList<TestCase>();
		    			  testcases.add(testCase);
		    			  
		    			  
		    			  scenario.setTestcases(testcases);
		    			  
		    			  
		    		  }
		    		  
			    	  
		    	  
		    	  }
		    	  
		    	  else {
		    		  
		    		  // The list exists but has no scenario with this id, so a new scenario with
		    		  // one test case is added.
		    		  scenario = new Scenario();
	    			  TestCase testCase = new TestCase();
	    			  
	    			  scenario.setId(Data_RS.getField("Scenario_Id"));
	    			  scenario.setName(Data_RS.getField("Scenario_Name"));
			    	  
	    			  testCase.setId(Data_RS.getField("TestCase_Id"));
	    			  testCase.setName(Data_RS.getField("TestCase_Name"));
	    			  testCase.setTestDataKey(Data_RS.getField("TestDataKey"));
	    			  testCase.setTestDataSheet(Data_RS.getField("TestDataSheetName"));
	    			  testCase.setTestkeywords(getKeywords(connection, "TestCaseId", Data_RS.getField("TestCase_Id"),"TestKeywords",Data_RS.getField("TestDataKey"),Data_RS.getField("TestDataSheetName")));
	    			  
	    			  List<TestCase> testcases = new ArrayList<TestCase>();
	    			  testcases.add(testCase);
	    			  
	    			  
	    			  scenario.setTestcases(testcases);
		    		  
		    		 application.getScenarios().add(scenario);
		    		  
		    		  
		    	  }
		    	  
		    	  
		    	  }
		    	  
		    	  else {
		    		  
		    		  // Runs when getScenarios returns null: a new list holding this scenario is
		    		  // set, so later rows take the branches above.
		    		  scenario = new Scenario();
	    			  TestCase testCase = new TestCase();
	    			  
	    			  scenario.setId(Data_RS.getField("Scenario_Id"));
	    			  scenario.setName(Data_RS.getField("Scenario_Name"));
			    	  
	    			  testCase.setId(Data_RS.getField("TestCase_Id"));
	    			  testCase.setName(Data_RS.getField("TestCase_Name"));
	    			  testCase.setTestDataKey(Data_RS.getField("TestDataKey"));
	    			  testCase.setTestDataSheet(Data_RS.getField("TestDataSheetName"));
	    			  testCase.setTestkeywords(getKeywords(connection, "TestCaseId", Data_RS.getField("TestCase_Id"),"TestKeywords",Data_RS.getField("TestDataKey"),Data_RS.getField("TestDataSheetName")));
	    			  
	    			  List<TestCase> testcases = new ArrayList<TestCase>();
	    			  testcases.add(testCase);
	    			  
	    			  
	    			  scenario.setTestcases(testcases);
		    		  
	    			  
	    			  
	    			  List<Scenario> scenarios = new ArrayList<Scenario>();
	    			  
	    			  scenarios.add(scenario);
	    			  
	    			  application.setScenarios(scenarios);
		    		  
		    	  }
		    	  
		      }

		      // Closed only after all rows are read, because getKeywords reuses this connection
		      // for every test case.
		      connection.close();

		    } catch (Exception e) {

		      throw new RuntimeException(e);

		    }
	    
	}
		
		return application;
	
	
	}
	
	/**
	 * Returns the keywords for one test case, each tagged with that test case's data key and data
	 * sheet.
	 */
	public List<TestKeyword> getKeywords(Connection connection, String ColumnName, String DataBinder, String ScreenName, String TestDataKey, String TestDataSheet){
		
		List<TestKeyword> keywords = new ArrayList<TestKeyword>();
		
	    // Only rows whose Control column is the string 1 are kept; for example, Control values 1,
	    // 0, 1 yield two keywords in recordset order.
	    String Data_Query = "SELECT * FROM "+ScreenName+" Where "+ColumnName+"="+"'"+DataBinder+"'"+" and "+"Control="+"'"+"1"+"'";

	    try {
	    
	    Recordset Data_RS = connection.executeQuery(Data_Query);
	      
	      while(Data_RS.next()) {
	    	  
	    	  TestKeyword keyword = new TestKeyword();
	    	  keyword.setName(Data_RS.getField("TestKeywordName"));
	    	  keyword.setDatakey(TestDataKey);
	    	  keyword.setDatasheet(TestDataSheet);
	    	  keywords.add(keyword);
	    	  
	    	  
	      }
	      
	      // An empty list, not null, is returned when no row matches.
	      return keywords;
	      
	    }catch(Exception e) { throw new RuntimeException(e); }
		
	}

}
