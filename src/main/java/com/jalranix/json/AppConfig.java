/*
 * Requests the remote app configuration and copies its fields into the static Settings and the
 * first Lottery entry. fetchconfig signs a fresh 16-character random token with a key built from
 * four settingString fragments, sends both alongside the DeviceID string, then hands the response
 * to ReadData; callers read the results from those static fields, not from the return value.
 * Identifier must have been constructed first so that DeviceID is populated.
 */
package com.jalranix.json;

import com.jalranix.common.Common;
import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.Settings;
import com.jalranix.controls.Ciphers;
import com.jalranix.identification.Identifier;
import com.jalranix.languages.MyLanguage;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig{
	private static JSONObject configObject = null;
	private static String configjson = "";
	private static Random randomGenerator = new Random();
	public static String textToEncrypt="";
	public static String fetchconfig() throws Exception
	{
	String theKey128 = Settings.settingString +  SettingsHandler.settingString + JSONStatics.settingString + Common.settingString;
	textToEncrypt = GetRandomMessage();
	// The encrypted token travels as H and the plain token as K, and every fetchconfig call makes
	// a new token.
	String MoreEnc = Ciphers.encryptString(theKey128, textToEncrypt).toUpperCase();
	configjson = Communicator.executeHttpGet("app-config.json?appid=" + JSONStatics.appID + "&" + Identifier.DeviceID + "&language=" + MyLanguage.currentLanguage.archiveStamp + "&OSid=" + JSONStatics.osID + "&H=" + MoreEnc + "&K=" + textToEncrypt);		
	Common.Logit("The Config = " + configjson);
	ReadData();
	return("");	
	}
	private static String GetRandomMessage()
	{
	String MyList = JSONStatics.randomCharset;
	int rChar;
	String myMessage = "";
	for (int ms = 0; ms < 16; ms++){
			// Each of the 16 characters is drawn independently from randomCharset, so repeats are
			// possible.
			rChar = randomGenerator.nextInt(MyList.length());
			myMessage = myMessage + MyList.substring(rChar,rChar +1);
	}
	return(myMessage);
	}
	private static void ReadData()
	{
	try{
		// If Communicator returned failed or malformed text, parsing throws and the catch below
		// only logs, leaving every setting untouched.
		configObject = new JSONObject(configjson);
		Settings.latestVersion = JInt(configObject,"version");
		Settings.downloadLink = JString(configObject,"download");
        String dltxt = JString(configObject,"text");
        if (dltxt != null) {
            Settings.downloadText = dltxt;
        }
        // getJSONObject throws on a missing key, so a config without tab, tickets or advertisement
        // stops here after version, download and text are already stored.
        JSONObject tab_config = configObject.getJSONObject("tab");
        JSONObject ticket_config = configObject.getJSONObject("tickets");
        JSONObject ad_config = configObject.getJSONObject("advertisement");
    	Settings.tabURL =  JString(tab_config,"url");
		Settings.tabName =  JString(tab_config,"label");
		Settings.isTabOn =  JBool(tab_config,"active");	
	    JSONObject cl = ticket_config.getJSONArray("lottery").getJSONObject(0);
		Lottery.MyLotto[0].ticketURL = JString(cl,"url");
		Date thedate = new Date();
		// ticketcutoff is seconds from now, so 3600 gives the current epoch milliseconds plus
		// 3,600,000; a missing value becomes -1 and so lands one second in the past.
		Lottery.MyLotto[0].millstodraw = JLong(cl,"ticketcutoff") * 1000 + thedate.getTime();
		Lottery.MyLotto[0].canTicket = JBool(cl,"enabled");
		Lottery.MyLotto[0].nextjackpot = JInt(cl,"nextjackpot");
		JSONObject firstrun = ad_config.getJSONObject("firstrun");
		Settings.firstrun_url = JString(firstrun,"url");
		Settings.firstrun_source = JString(firstrun,"source");		
		Settings.firstrun_time = JInt(firstrun,"time");
		Settings.firstrun_visits = JInt(firstrun,"visits");
		Settings.firstrun_state = JInt(firstrun,"state");
		JSONObject casino = ad_config.getJSONObject("casino");
		Settings.casino_state = JBool(casino,"state");
		Settings.casino_url = JString(casino,"url");
		JSONObject adnetwork = ad_config.getJSONObject("adnetwork");
		Settings.adnetwork_state = JBool(adnetwork,"state");
		JSONObject custom = ad_config.getJSONObject("custom");
		Settings.custom_url = JString(custom,"url");
		Settings.custom_source = JString(custom,"source");		
		Settings.custom_state = JInt(custom,"state");	
    } catch (JSONException e) {Common.Logit("Error reading file - " + e.toString());  }
	}	
	// json helpers
	private static Boolean JBool(JSONObject theJO,String thefield)
	{
	// Only an integer value of 1 yields true; a missing, zero or unreadable field yields false.
	Boolean b = false;
	if (theJO.has(thefield))
		{
		try{
			Boolean myreturn = false;
			int mytheint = theJO.getInt(thefield);
			if (mytheint == 1){ myreturn = true; }
			b = myreturn;
		} catch (JSONException e) { }	
		}
	return(b);	
	}
	private static int JInt(JSONObject theJO,String thefield)
	{
		int thereturn = 0;
		if (theJO.has(thefield))
		{
		// Missing fields return 0, while a present but unreadable field returns -1, letting
		// callers tell the two apart.
		thereturn = -1;
		try{
			thereturn = theJO.getInt(thefield);
		} catch (JSONException e) { }	
    	}	
	return(thereturn);
	}
	private static String JString(JSONObject theJO,String thefield) throws JSONException
	{
	String thereturn = null;
	if (theJO.has(thefield))
		{
		thereturn = theJO.getString(thefield);
		}
	return(thereturn);
	}
	private static long JLong(JSONObject theJO,String thefield) throws JSONException
	{
	long thereturn;
	if (theJO.has(thefield))
		{
		thereturn = theJO.getLong(thefield);
		}
	else { thereturn = -1; }	
	return(thereturn);
	}
	private static String formatmyjackpot(long thejackpot)
	{
	// Grouping follows the default locale, so in an English locale 1234567 becomes €1,234,567.
	DecimalFormat myFormatter = new DecimalFormat("#,###");
	String output = myFormatter.format(thejackpot);
	return("€" + output);
	}

}
