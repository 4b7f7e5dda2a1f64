/*
 * Adds Slovenian to MyLanguage.theLanguages with its flag image, the sl/SI locale and ID 6, the
 * number DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class Slovenian {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("sl");
        thisLanguage.languageName = "Slovensko";
        thisLanguage.archiveStamp = "SL";
        thisLanguage.languageID = 6;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_slovenian;
        thisLanguage.myLocale = new Locale("sl","SI");
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
