package com.jalranix.json;

import com.jalranix.common.Common;
import com.jalranix.containers.ResultContainer;
import com.jalranix.database.DB;

import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing state lives in static fields, so a fetch method must run before the matching ReadData
 * method, which reads resultsObject.
 */
class GetResults {
	private static String resultsjson = "";
	private static JSONObject resultsObject = null;
	private static String timeStamp = "";
    private static JSONArray resultsLoop = null;
    public static int processed = 0;
    private static String theTimestamp = "1";
    private static boolean isover21days = false;


    /**
     * Requests results since the stored timestamp, but never from further back than the cut-off
     * built below. Always returns null; the parsed response is left in resultsObject.
     */
    public static String fetchresults21Day() {
        theTimestamp = DB.fetchTimestamp();

        GregorianCalendar gC = new GregorianCalendar();
        // Moves the calendar back 21 days from now; that day at midnight is the earliest stamp
        // requested.
        gC.add(GregorianCalendar.DAY_OF_YEAR, -21);
        // build a yyyyMMddHHmmss cut-off stamp; Calendar months are zero-based
String twentyOneDaysAgoString = "" + gC.get(GregorianCalendar.YEAR);
        // Month and day are padded to two digits so the string parses to a comparable number, e.g.
        // month 3 and day 5 give ...0305000000.
        if(gC.get(GregorianCalendar.MONTH) + 1 < 10) twentyOneDaysAgoString += "0";
        twentyOneDaysAgoString += (gC.get(GregorianCalendar.MONTH) + 1);
        if(gC.get(GregorianCalendar.DATE) < 10) twentyOneDaysAgoString+= "0";
twentyOneDaysAgoString += gC.get(GregorianCalendar.DATE);
        twentyOneDaysAgoString += "000000";
        // The stored stamp must be digits only, or parseLong throws NumberFormatException, which
        // nothing here catches.
        long theCurrentTimeStamp = Long.parseLong(theTimestamp);
        long twentyOneDaysAgo = Long.parseLong(twentyOneDaysAgoString);
        // Both values use the yyyyMMddHHmmss layout, so a larger number is later; an older stored
        // stamp is replaced by the cut-off.
        if(twentyOneDaysAgo > theCurrentTimeStamp)
        {
            theTimestamp = "" + twentyOneDaysAgo;
            isover21days = true;
        }

        // Same request as fetchresults; only the timestamp value can differ.
        String theURL = "get-results.json?LotteryID="+ JSONStatics.lottoID + "&timestamp="+theTimestamp + "&appid="+JSONStatics.appID + "&OSid="+JSONStatics.osID + "&K=" + AppConfig.textToEncrypt;

        // If the request throws, resultsjson keeps its previous value, so the parse below re-reads
        // the last response.
        try {
            resultsjson = Communicator.executeHttpGet(theURL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // On a parse error resultsObject becomes empty, so no earlier response is read again.
            resultsObject = new JSONObject(resultsjson);
        } catch (JSONException e) {
            resultsObject = new JSONObject();
            e.printStackTrace();
        }
        return null;
	}

    /**
     * Requests results since the stored timestamp with no cut-off. Always returns null; the parsed
     * response is left in resultsObject.
     */
    public static String fetchresults() {
        theTimestamp = DB.fetchTimestamp();

        String theURL = "get-results.json?LotteryID="+ JSONStatics.lottoID + "&timestamp="+theTimestamp + "&appid="+JSONStatics.appID + "&OSid="+JSONStatics.osID + "&K=" + AppConfig.textToEncrypt;

        try {
            resultsjson = Communicator.executeHttpGet(theURL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            resultsObject = new JSONObject(resultsjson);
        } catch (JSONException e) {
            resultsObject = new JSONObject();
            e.printStackTrace();
        }
        return null;
    }


	/**
	 * For each lottery, the first six results get their prizes read and go to myNewResults; later
	 * results go to myBackgroundResults without prizes.
	 */
	public static void ReadData21Days()
	{
        try {
            // Building our JSON List
            JSONArray lottoLoop = resultsObject.getJSONArray("Lottery");
            //for each main lottery
            for(int mylottos = 0; mylottos < lottoLoop.length(); mylottos++)
            {
                JSONObject theLotto = lottoLoop.getJSONObject(mylottos);
                resultsLoop = theLotto.getJSONArray("Result");
                //for each lottery result we find....
                int lotmatch = 0;
                int b = resultsLoop.length();
                // Counts results whose prizes were read; once it reaches 6, every later result
                // goes to the background list.
                int looper = 0;
                for(int a = 0; a < b; a++)
                {
                    JSONObject TempResult = resultsLoop.getJSONObject(a);
                    ResultContainer RC = new ResultContainer(JInt(TempResult, "ID"), JString(TempResult, "ResultsDate"), JInt(TempResult, "DrawNumber"), JBool(TempResult, "Active"), lotmatch);
                    //for each ball...
                    JSONObject theBalls = TempResult.getJSONObject("BallsInt");
                    JSONArray theIDs = JArray(theBalls, "ID");
                    JSONArray theSort = JArray(theBalls, "Sort");
                    JSONArray theValue = JArray(theBalls, "Value");
                    int d = theIDs.length();
                    // ID, Sort and Value are parallel arrays read at the same index c.
                    for(int c = 0; c < d; c++)
                    {
                        RC.addBall(theIDs.getInt(c), theSort.getInt(c), theValue.getInt(c), "");
                    }
                    //check for bonus balls with non-integer values
                    JSONObject theNonInts = JObject(TempResult,"BallsNonInt");
                    // JObject gives null when BallsNonInt is absent or not an object, so such
                    // results skip this block.
                    if(theNonInts != null)
                    {
                        // non-integer balls are added with sort 1 and a placeholder value of -100,
                        // keeping their text value instead
                        JSONArray theNIDs = JArray(theNonInts, "ID");
                        JSONArray theNValue = JArray(theNonInts, "Value");
                        d = theNIDs.length();
                        for(int c = 0; c < d; c++)
                        {
                            RC.addBall(theNIDs.getInt(c), 1, -100, theNValue.getString(c));
                        }
                    }
                    //get the prizes.
                    //prizes are only read for the first six results; the rest go to the background list.
                    if(looper < 6)
                    {
                        JSONObject thePrizes = TempResult.getJSONObject("Prizes");
                        JSONArray thepIDs = JArray(thePrizes, "ID");
                        JSONArray thepSort = JArray(thePrizes, "Sort");
                        JSONArray thepValue = JArray(thePrizes, "Value");
                        JSONArray thepTotal = JArray(thePrizes, "Total");
                        JSONArray thepWinners = JArray(thePrizes, "Winners");
                        JSONArray thepRoll = JArray(thePrizes,"Rollover");

                        d = thepIDs.length();
                        for(int c = 0; c < d; c++)
                        {
                            // Prize ID 15 is not added as a prize tier; its Value is truncated to
                            // int and stored on the container.
                            if(thepIDs.getInt(c) == 15)
                            {
                                RC.nextjackpot = (int)thepValue.getDouble(c);
                                RC.nextdrawdate = (int)thepValue.getDouble(c);
                            }
                            else
                            {
                                // JFloat gives -1 for a missing or non-numeric total.
                                RC.addPrize(JInt(thepIDs,c),JInt(thepSort,c),JFloat(thepValue,c), 0, JInt(thepWinners, c), JFloat(thepTotal, c));
                                // One tier with Rollover 1 marks the whole result as a rollover;
                                // nothing here sets it back to false.
                                if(thepRoll.getInt(c) == 1) { RC.isRollover = true; }
                            }
                        }
                        looper++;
                        // Only results with prizes read are put in myNewResults, the list
                        // JSONTasks saves.
                        ResultContainer.myNewResults.add(RC);
                    }
                    else
                    {
                        ResultContainer.myBackgroundResults.add(RC);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error stops all remaining lotteries and results; containers already added
            // stay in their lists.
            Common.Logit("Error reading file - " + e.toString());
        }
	}



    /**
     * Skips the first six results of each lottery and adds the rest to myBackgroundResults without
     * prizes, then saves the response Timestamp if all of it was read.
     */
    public static void ReadData()
    {
        try {
            // Building our JSON List
            timeStamp = JString(resultsObject, "Timestamp");
            JSONArray lottoLoop = resultsObject.getJSONArray("Lottery");
            //for each main lottery
            for(int mylottos = 0; mylottos < lottoLoop.length(); mylottos++)
            {
                JSONObject theLotto = lottoLoop.getJSONObject(mylottos);
                resultsLoop = theLotto.getJSONArray("Result");
                //for each lottery result we find....
                int lotmatch = 0;
                int b = resultsLoop.length();
                int looper = 0;
                for(int a = 0; a < b; a++)
                {
                    // skip the first six results
                    if(looper < 6)
                    {
                        // looper counts only skipped results, so results from index 6 onward are
                        // kept.
                        looper++;
                        continue;
                    }

                    JSONObject TempResult = resultsLoop.getJSONObject(a);
                    ResultContainer RC = new ResultContainer(JInt(TempResult, "ID"), JString(TempResult, "ResultsDate"), JInt(TempResult, "DrawNumber"), JBool(TempResult, "Active"), lotmatch);
                    // lotmatch is always 0 here, so ballset and machine are read for every result.
                    if(lotmatch == 0)
                    {
                        RC.ballset = JInt(TempResult, "BallSetID");
                        RC.machine = JInt(TempResult,"MachineNameID");
                    }
                    //for each ball...
                    JSONObject theBalls = TempResult.getJSONObject("BallsInt");
                    JSONArray theIDs = JArray(theBalls, "ID");
                    JSONArray theSort = JArray(theBalls, "Sort");
                    JSONArray theValue = JArray(theBalls, "Value");
                    int d = theIDs.length();
                    for(int c = 0; c < d; c++)
                    {
                        RC.addBall(theIDs.getInt(c), theSort.getInt(c), theValue.getInt(c), "");
                    }
                    //check for bonus balls with non-integer values
                    JSONObject theNonInts = JObject(TempResult,"BallsNonInt");
                    if(theNonInts != null)
                    {
                        // non-integer balls are added with sort 1 and a placeholder value of -100,
                        // keeping their text value instead
                        JSONArray theNIDs = JArray(theNonInts, "ID");
                        JSONArray theNValue = JArray(theNonInts, "Value");
                        d = theNIDs.length();
                        for(int c = 0; c < d; c++)
                        {
                            RC.addBall(theNIDs.getInt(c), 1, -100, theNValue.getString(c));
                        }
                    }
                        ResultContainer.myBackgroundResults.add(RC);
                }
            }
        } catch (JSONException e) {
            Common.Logit("Error reading file - " + e.toString());
            // The timestamp stays, so the next fetch asks again for the results not read.
            return;
        }
        // let's save the timestamp.
        DB.saveTimestamp(timeStamp);

    }



    //these functions (JInt, JString, JFloat, JBool, JObject, JArray) are to make
    //the main routine cleaner. They get a value of the
    //matching type from the json object or array at key
	private static float JFloat(JSONArray theJA, int thefield)
	{
		// Returns -1 when the index is out of range or the value is not numeric.
		float f = -1;
		try {
			f = (float)theJA.getDouble(thefield);
		} catch (JSONException e) {
		}		
		return f;		
	}

    private static float JFloat(JSONObject theJO, String thefield)
    {
        // Returns -1 when the key is absent or the value is not numeric.
        float f = -1;
        if(theJO.has(thefield))
        {
            try {
                f = (float)theJO.getDouble(thefield);
            } catch (JSONException e) {
            }
        }
        return f;
    }

    /**
     * Only the integer 1 counts as true; an absent key, any other number or a non-numeric value
     * gives false.
     */
    private static Boolean JBool(JSONObject theJO, String thefield)
    {
        Boolean b;
        if(theJO.has(thefield))
        {
            try {
                int myreturn = theJO.getInt(thefield);
                if(myreturn == 1) b = true; else b = false;
            } catch (JSONException e) {
                b = false;
            }
        }
        else b = false;
        return b;
    }

    private static JSONObject JObject(JSONObject theJO, String thefield)
    {
        if(theJO.has(thefield))
        {
            try {
                return theJO.getJSONObject(thefield);
            } catch (JSONException e) {
            }
        }
        return null;
    }

    private static JSONArray JArray(JSONObject theJO, String thefield)
    {
        if(theJO.has(thefield))
        {
            try {
                return theJO.getJSONArray(thefield);
            } catch (JSONException e) {
            }
        }
        return null;
    }

    private static int JInt(JSONArray theJA, int thefield)
    {
        // Returns -1 when the index is out of range or the value is not an integer.
        int i = -1;
        try {
            i = theJA.getInt(thefield);
        } catch (JSONException e) {
        }
        return i;
    }

    private static int JInt(JSONObject theJO, String thefield)
    {
        // An absent key gives 0, while a present value that is not an integer gives -1.
        int thereturn = 0;
        if(theJO.has(thefield))
        {
            thereturn = -1;
            try {
                thereturn = theJO.getInt(thefield);
            } catch (JSONException e) {
            }
        }
        return thereturn;
    }

	/**
	 * Returns null for an absent key; unlike the other helpers, a JSONException reaches the
	 * caller.
	 */
	private static String JString(JSONObject theJO, String thefield) throws JSONException {
		String thereturn = null;
		if(theJO.has(thefield)) thereturn = theJO.getString(thefield);
		return thereturn;
	}



}
