/*
 * Adds Spanish to MyLanguage.theLanguages with its flag image, the es/ES locale and ID 7, the
 * number DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class Spanish {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("es");
        thisLanguage.languageName = "Español";
        thisLanguage.archiveStamp = "ES";
        thisLanguage.languageID = 7;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_spanish;
        thisLanguage.myLocale = new Locale("es","ES");
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
