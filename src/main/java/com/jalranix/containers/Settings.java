/*
 * Holds app-wide settings as mutable static fields that any code can read or write, with no
 * instances. setTabs fills the five tab labels from string resources, and listit resets Common's
 * shared log string.
 */
package com.jalranix.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalranix.common.Common;

import net.jalratia.eurojackpot.R;

public class Settings {

    //~ Static Fields ......................................................

    public static Boolean casino_state  = false;
    public static Boolean adnetwork_state=false;
    public static int currentVersion = 0;
    public static int latestVersion = 0;
    public static String downloadLink;
    public static String downloadText="";
    public static int firstrun_time = 0;
    public static int firstrun_state = 0;
    public static int firstrun_visits=0;
    public static String firstrun_url;
    public static String firstrun_source;
    public static String tabName;
    public static String tabURL;
    public static Boolean isCasinoOn = false;
    public static Boolean isTabOn = true;
    public static String timestamp = "1";
    public static String[] tabNames = new String[5];
    public static boolean dontRefresh=false;
    public static String settingString="HH";
    public static String casino_url;
    public static int custom_state;
    public static String custom_source;
    public static String custom_url;
    public static Drawable custom_drawable;
    public static String GUID;

    //~ Methods ............................................................

    public static String listit() {

        // Clears the shared log string in Common and then returns it, so the result is empty.
        Common.myStringLog="";

        return(Common.myStringLog);
    }

    public static void setTabs(Context c) {
        tabNames[0] = c.getString(R.string.tab_results);
        tabNames[1] = c.getString(R.string.tab_checker);
        tabNames[2] = c.getString(R.string.tab_generator);
        tabNames[3] = c.getString(R.string.tab_archive);
        // The fifth label comes from tabName rather than a resource, so tabName must be set before
        // setTabs runs or this entry stays null.
        tabNames[4] = tabName;
    }

}
