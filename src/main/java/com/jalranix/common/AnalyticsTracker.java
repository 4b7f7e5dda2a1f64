/*
 * Sends analytics events and one load-time measurement, but only when the app ID is "28".
 * initialise makes that choice and must run first, since every other method checks trackit before
 * it touches the tracker. The timer starts in initialise or resettimer, and ender reports the
 * elapsed milliseconds.
 */
package com.jalranix.common;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.jalranix.json.JSONStatics;

import java.util.Date;

public class AnalyticsTracker
{
	public static boolean trackit = false;
	
	public static GoogleAnalytics mGaInstance;
	public static Tracker mGaTracker;
	
	private static Date thedate;
	private static long starttime;
	private static long endtime;
	
	public static void initialise(Context theCtx)
	{
	    if(JSONStatics.appID.equalsIgnoreCase("28")) 
	    {
	    	trackit=true;
	    	mGaInstance = GoogleAnalytics.getInstance( theCtx );
	    	mGaTracker = mGaInstance.getTracker("UA-XXXXXXXX-X");
	    	thedate = new Date();
			starttime = thedate.getTime();
	    } 
	}
	
	public static void resettimer()
	{
		if(trackit)
		{
			thedate = new Date();
			starttime = thedate.getTime();
		}
	}
	
	public static void buttonpush(String theButton)
	{
		if(trackit) mGaTracker.sendEvent( "ui_action", "button_press", theButton, 0L);
	}
	
	public static void openView(String theActivity, String theView)
	{
		// Events go under the "ui_action" category with a value of 0; openView uses the activity
		// name as the action.
		if(trackit) mGaTracker.sendEvent( "ui_action", theActivity, theView, 0L);
	}

	public static void ender()
	{
		if(trackit)
		{
		    thedate = new Date();
		    endtime = thedate.getTime();
		    // A start of 1000 ms and an end of 3500 ms give 2500; calling ender again reports a
		    // longer time from the same start.
		    long thetotaltime = endtime - starttime;
		    mGaTracker.sendTiming("resources", thetotaltime, "Initial_load", null);
		}
	}
	
}
