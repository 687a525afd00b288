/*
 * A standalone main that builds a key the same way as Executor.Generate, prints it, and checks its
 * decoded date with a local isValidDate. That isValidDate measures days up to a fixed reference
 * date instead of the clock, prints the count, and returns true when the date is zero or more days
 * before the reference.
 */
package com.automation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

public class Sample {

public static void main(String args[]) throws ParseException {
		String name = "!@#";
		String date = "28_February_2021";
		String encryptedString = null;
		String encryptedString2 = null;
		encryptedString = Base64.getEncoder().encodeToString(name.getBytes());

		encryptedString2 = Base64.getEncoder().encodeToString(date.getBytes());

		String Encoded = encryptedString+"0Q0BeI"+encryptedString2;
		System.out.println(Encoded);
		System.out.println(isValidDate(new String(Base64.getDecoder().decode(Encoded.split("0Q0BeI")[1]))));
	}
public static boolean isValidDate(String date) throws ParseException {
	boolean flag = false;
	Date LicenseDate = null;
	try {
		LicenseDate=new SimpleDateFormat(String.valueOf("dd_MMMMM_yyy")).parse(date);
	} catch (ParseException e) {
		e.printStackTrace();
	}
	// The reference date is fixed, so the result doesn't depend on when this runs.
	Date CurrentDate=new SimpleDateFormat(String.valueOf("dd_MMMMM_yyy")).parse("01_Mar_2021");	
	long diffDays = (CurrentDate.getTime() - LicenseDate.getTime()) / (24 * 60 * 60 * 1000);
	System.out.println(diffDays);
	if(Integer.parseInt(String.valueOf(diffDays))>=0)
		flag=true;
	else
		flag=false;

	return flag;}
}
