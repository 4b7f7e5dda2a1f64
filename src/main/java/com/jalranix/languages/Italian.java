/*
 * Adds Italian to MyLanguage.theLanguages with its flag image, the it/IT locale and ID 8, the
 * number DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class Italian {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("it");
        thisLanguage.languageName = "Italiano";
        thisLanguage.archiveStamp = "IT";
        thisLanguage.languageID = 8;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_italian;
        thisLanguage.myLocale = new Locale("it","IT");
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
