/*
 * Holds app-wide mutable state in static fields shared by every screen. These include the chosen
 * language, casino and currency codes, version and URL strings, and the lottery and page each
 * section last showed. The current generated ball set and result are kept here too. Setit records
 * the last activity, page and lottery in private fields.
 */
package com.jalranix.common;

import com.jalranix.containers.Ball;
import com.jalranix.containers.ResultContainer;

import java.util.List;

public class SettingsHandler {
	
    public static int MyLanguage=0;
    public static int MyCasino=0;
    public static int MyCurrency=0;
    public static int MyVersion=0;
    public static String MyVersionString="";
    public static String IDString="";
    public static int MyAppVersion=0;
    public static int CanTicket=0;
    public static int CanCasino=0;

    public static final String MyUpdateURL = "";
    
    public static String MyTicketURL="";
    public static String UpdateURL="";
    public static String TabURL="";   
    public static String UpdateDate="";
    public static String settingString="E256F";
    
    public static String enTab="";
    public static int tabOn=0;
    public static String theTabURL="";
    public static int MaxSessionAttempts=4;
    
	/**
	 * Lottery selections start at -1 and pages at 1 until other code assigns them.
	 */
	public static int CURRENT_RESULTS_LOTTO = -1;
	public static int CURRENT_CHECKER_LOTTO = -1;
	public static int CURRENT_GENERATOR_LOTTO = -1;	
	public static int CURRENT_ARCHIVE_LOTTO = -1;
	public static boolean dontRefresh = false;	
	public static int  CURRENT_RESULTS_PAGE = 1;
	public static int  CURRENT_CHECKER_PAGE = 1;
	public static int  CURRENT_GENERATOR_PAGE = 1;
	
	/**
	 * Both stay null until something is stored, so readers must expect null.
	 */
	public static List<Ball> CURRENT_GENERATOR_BALLSET = null;
	public static ResultContainer CURRENT_RESULTS_RESULT = null;
	
	
	private static int  MyLastPageForSettings;
	private static int  MyLastLottoForSettings;
	private static int  MyLastActForSettings;
	
	/**
	 * Arguments come as activity, page, lottery, which is not the order the fields are declared
	 * in; all three are int, so a swapped call compiles and stores the wrong values.
	 */
	public static void Setit(int ac, int pg, int lo)
	{
		MyLastPageForSettings=pg;
		MyLastLottoForSettings = lo;
		MyLastActForSettings = ac;
	}
	
	
}
