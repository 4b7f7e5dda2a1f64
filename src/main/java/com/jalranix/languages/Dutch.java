/*
 * Adds Dutch to MyLanguage.theLanguages with its flag image, the nl/NL locale and ID 9, the number
 * DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class Dutch {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("nl");
        thisLanguage.languageName = "Nederlands";
        thisLanguage.archiveStamp = "NL";
        thisLanguage.languageID = 9;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_dutch;
        thisLanguage.myLocale = new Locale("nl","NL");
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
