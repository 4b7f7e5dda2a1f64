/*
 * Adds Finnish to MyLanguage.theLanguages with its flag image, the fi/FI locale and ID 5, the
 * number DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class Finnish {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("fi");
        thisLanguage.languageName = "Suomi";
        thisLanguage.archiveStamp = "FI";
        thisLanguage.languageID = 5;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_finnish;
        thisLanguage.myLocale = new Locale("fi","FI");
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
