/*
 * Gathers device, OS, app-version, connection and screen details from the Android context and
 * joins them into the static DeviceID query string. The constructor must run before DeviceID is
 * read, since each private helper fills a static field that the final concatenation consumes, and
 * building an instance also stores the app version code into two other settings classes.
 */
package com.jalranix.identification;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.jalranix.common.SettingsHandler;
import com.jalranix.json.JSONStatics;

import net.jalratia.eurojackpot.R;

public class Identifier {
    /**
     * Holds the assembled query fragment, starting DeviceID=...&Device=...; it stays null until an
     * Identifier is constructed.
     */
    public static String DeviceID;
    private static String MyDeviceID,MyAndroidVersion,MyAppVersion,MyDeviceName,MyConnectionType;
    private static String MyDisplay;
    public Identifier(Context thecontext) {
        //get and format
        WindowManager wm = (WindowManager) thecontext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metr = new DisplayMetrics();
        display.getMetrics(metr);

        MyDeviceID = Settings.Secure.getString(thecontext.getContentResolver(), Settings.Secure.ANDROID_ID);
        MyAndroidVersion = GetAndroidVersion(thecontext);
        MyAppVersion = GetAppVersion(thecontext);
        MyDeviceName = Build.DEVICE;
        MyConnectionType = MyConnection(thecontext);
        MyDisplay = GetDisplay(thecontext);

        // The _ and app id suffix is part of the device id that is sent. Only spaces are escaped
        // afterwards; other reserved characters pass through unchanged.
        DeviceID = "DeviceID=" + MyDeviceID + "_" + JSONStatics.appID + "&Device=" + MyDeviceName + "&OS=" + MyAndroidVersion + "&ConnectionType=" + MyConnectionType + "&AppVersion=" + MyAppVersion + "&Resolution=" + MyDisplay;
        DeviceID = DeviceID.replace(" ", "%20");

    }
    private static String GetDisplay(Context thecontext)
    {
        // Spaces are written pre-escaped as %20, so a 1080x1920 screen at density 3.0 and 480 dpi
        // yields 1080x1920%20d3.0%20dpi480.
        String theanswer = Integer.toString(thecontext.getResources().getDisplayMetrics().widthPixels) + 	"x" + Integer.toString(thecontext.getResources().getDisplayMetrics().heightPixels) + "%20d" + Float.toString(thecontext.getResources().getDisplayMetrics().density) + "%20dpi" + Integer.toString(thecontext.getResources().getDisplayMetrics().densityDpi);
        return (theanswer);
    }
    private static String GetAppVersion(Context thecontext)
    {
        String version = "";
        try
        {
            // Any failure here is swallowed, leaving version empty and the stored version codes
            // unchanged; on success the integer versionCode is also published to the two settings
            // classes.
            PackageManager pm = thecontext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(thecontext.getPackageName(), 0);
            version = thecontext.getText(R.string.app_name).toString() + " " + pi.versionName;
            SettingsHandler.MyAppVersion = pi.versionCode;
            com.jalranix.containers.Settings.currentVersion = pi.versionCode;

        } catch (Exception e) { }
        return(version);

    }
    private static String GetAndroidVersion(Context thecontext)
    {
        // major.minor, also for releases without a minor part (e.g. "10")
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        // For a release such as 8.1.0 the split gives 8, 1 and 0, and only 8.1 is kept.
        String answer = parts[0] + "." + (parts.length > 1 ? parts[1] : "0");
        return(answer);
    }
    public static boolean isConnected(Context thecontext){
        ConnectivityManager connMgr = (ConnectivityManager) 	thecontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A device with no active network reports null here, which counts as not connected.
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        else
            return false;
    }
    private static String MyConnection(Context thecontext)
    {
        String s = "";
        if (isConnected(thecontext)) {
            ConnectivityManager connMgr = (ConnectivityManager) 	thecontext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // Reached only when isConnected found a non-null active network, so getType is not
            // called on null.
            s = GetConnectionType(networkInfo.getType(),networkInfo.getSubtype());
        } else { s ="-3"; }
        return(s);

    }
    private static String GetConnectionType( int connectionType, int connectionSubType)
    {
        // Codes sent to the server: -3 offline (set by the caller), -1 Wi-Fi, the numeric mobile
        // subtype for cellular, and -2 for any other network type.
        String s = "-2";
        if (connectionType == ConnectivityManager.TYPE_WIFI){ s = "-1"; }
        if (connectionType == ConnectivityManager.TYPE_MOBILE){s = Integer.toString(connectionSubType); }
        return(s);

    }
}
