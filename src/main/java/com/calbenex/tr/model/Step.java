/*
 * Maps each of three step outcomes to a fixed string code.
 */
package com.calbenex.tr.model;

public enum Step {
	Pass("1"),Fail("5"),BLock("2");
	
	 Step(String value) { 
		    this.value = value; 
		  } 
		 
		  private String value; 
		 
		  public String getValue() { 
		    return value; 
		  } 
}
