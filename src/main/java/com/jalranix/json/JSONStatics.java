/*
 * Holds constants for server requests. GetResults sends lottoID, appID and osID as query
 * parameters in its results URL, and settingString is the only field that is not final.
 */
package com.jalranix.json;

public class JSONStatics {

    public static final String baseDomain = "https://www.draw-app.example/apps/";
    public static final String JSONVersion = "v5/JSON/";
    public static final String lottoName = "lottery";
    public static final String lottoID = "379";
    public static final String osID = "2";
    public static final String appID = "32";
    public static String settingString = "VBLLG5";
    public static final String randomCharset = "1234567890QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm";
}
