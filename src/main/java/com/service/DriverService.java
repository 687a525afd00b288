/*
 * Contract for building an Application from a column, value and screen name.
 */
package com.service;

import com.model.Application;

public interface DriverService {

	Application loadDriver(String ColumnName,String DataBinder,String ScreenName);
	
}
