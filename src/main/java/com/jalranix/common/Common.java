/*
 * Keeps an in-memory text log: Logit writes to Android's warning log and appends, TimedLogit only
 * appends, and both bump a shared call counter.
 */
package com.jalranix.common;

import android.util.Log;

public class Common {
	
	static public String   myStringLog = "";
	static private int     LogCounter = 0;
	static public boolean  inbreakdown = false;
	static public String   settingString="1P9";	
	
	
	public static void Logit (String LogText)
	{
		Log.w("Lotto","LOG - " + LogText +  " ... Log Counter =  - LOG " + LogCounter);
	    myStringLog += LogText + "\n";
		LogCounter++;	
	}
	
	public static void TimedLogit(String LogText)
	{
		myStringLog += LogText + "\n";
		LogCounter++;	
	}
	
	
}
