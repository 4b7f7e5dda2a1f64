/*
 * Converts the app's yyyy-MM-dd date text and epoch milliseconds into display strings, all
 * formatted in MyLanguage.currentLanguage.myLocale. The string parsers catch parse failures: the
 * formatters then return a fixed fallback text, and MyDateContainer returns empty parts instead of
 * throwing. GetDateNow and GetTimeNow build compact, unpadded stamps from the current Calendar.
 */
package com.jalranix.common;

import android.content.Context;

import com.jalranix.containers.DateContainer;
import com.jalranix.languages.MyLanguage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFunctions {
	
	
	/**
	 * Joins day, zero-based month and year with no separators or padding, so day 1 of MONTH 11 and
	 * day 11 of MONTH 1 both start with "111", and the result cannot be split back reliably.
	 */
	static public String GetDateNow ()
	{
		Calendar c = Calendar.getInstance();
		return (Integer.toString(c.get(Calendar.DAY_OF_MONTH)) + Integer.toString(c.get(Calendar.MONTH)) + Integer.toString(c.get(Calendar.YEAR)));
	}
	
	/**
	 * HOUR is the 12-hour field, 0 to 11, and nothing is padded, so 3:05:09 with 7 ms gives
	 * "3:5:9:7".
	 */
	static public String GetTimeNow ()
	{
		Calendar c = Calendar.getInstance();
		return (Integer.toString(c.get(Calendar.HOUR)) + ":" + Integer.toString(c.get(Calendar.MINUTE)) + ":" + Integer.toString(c.get(Calendar.SECOND)) + ":" + Integer.toString(c.get(Calendar.MILLISECOND)));
	}
	
	
	public static String  formatMyDate(String thedate, Context theCtx)
	{
    	// Parsing is lenient by default, so an out-of-range field such as month 13 rolls over
    	// instead of failing; only text that does not fit the pattern reaches the fallback.
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date theRealDate ;
        String thereturn = "Can't sort date.";
        
    	try {
				theRealDate = format.parse(thedate);
				// FULL style spells out the weekday and the month name in the language locale.
				DateFormat dF = DateFormat.getDateInstance(DateFormat.FULL, MyLanguage.currentLanguage.myLocale );
				thereturn = dF.format(theRealDate);
			} 
    	
    	catch (ParseException e) {}
    	
			
	    return thereturn;	
	}
	
	public static String  formatMyDateShort(String thedate, Context theCtx)
	{
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date theRealDate ;
        String thereturn = "Can't sort date.";
        
    	try {
				theRealDate = format.parse(thedate);
				// Day without padding plus abbreviated month, so the 7th gives "7" followed by the
				// short month name.
				String myformat = "d MMM" ;
				SimpleDateFormat dF = new SimpleDateFormat(myformat , MyLanguage.currentLanguage.myLocale);
				thereturn = dF.format(theRealDate);
			} 
    	
    	catch (ParseException e) {}
    	
			
	    return thereturn;	
	}

	
	/**
	 * Splits a yyyy-MM-dd date into day name, day of month and month name in the current
	 * language's locale. Unparseable text gives three empty strings.
	 */
	public static DateContainer MyDateContainer(String thedate, Context theCtx)
	{
		Locale theLocale = MyLanguage.currentLanguage.myLocale;
		try {
			Date theRealDate = new SimpleDateFormat("yyyy-MM-dd").parse(thedate);
			return new DateContainer(new SimpleDateFormat("EEEE", theLocale).format(theRealDate),
					new SimpleDateFormat("d", theLocale).format(theRealDate),
					new SimpleDateFormat("MMMM", theLocale).format(theRealDate));
		}
		catch (ParseException e) {}

		return new DateContainer("", "", "");
	}
	
	
	public static String  formatMyDate(long thedate, Context theCtx)
	{
		// Takes epoch milliseconds; any slash in the formatted text becomes a space.
		Date theRealDate = new Date(thedate) ;
		String format = "d MMM yyyy" ;	
		SimpleDateFormat dF = new SimpleDateFormat(format , MyLanguage.currentLanguage.myLocale);
		
		
       
	    return dF.format(theRealDate).replace("/", " ");	
	}
	
	/**
	 * Returns an empty string for every day value; knownmismatchmon below does the same for
	 * months.
	 */
	public static String knownmismatchday(int theDay)
	{
		String thedaymis = "";
		
		return thedaymis;
	}
	
	public static String knownmismatchmon(int theMon)
	{
		String themonmis = "";
		
		return themonmis;
	}

}
