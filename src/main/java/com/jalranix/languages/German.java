/*
 * Adds German to MyLanguage.theLanguages with its flag image, Locale.GERMANY and ID 4, the number
 * DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class German {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("de");
        thisLanguage.languageName = "Deutsche";
        thisLanguage.archiveStamp = "DE";
        thisLanguage.languageID = 4;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_german;
        thisLanguage.myLocale = Locale.GERMANY;
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
