/*
 * Adds Russian to MyLanguage.theLanguages with its flag image, the ru/RU locale and ID 13, the
 * number DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class Russian {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("ru");
        thisLanguage.languageName = "По-русски";
        thisLanguage.archiveStamp = "RU";
        thisLanguage.languageID = 13;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_russian;
        thisLanguage.myLocale = new Locale("ru","RU");
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
