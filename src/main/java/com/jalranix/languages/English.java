/*
 * Adds English with locale UK and ID 1, and sets it as currentLanguage. It stays selected unless
 * MyLanguage.initialise then finds another language matching the stored ID.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class English {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("en");
        thisLanguage.languageName = "English";
        thisLanguage.archiveStamp = "EN";
        thisLanguage.languageID = 1;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_english;
        thisLanguage.myLocale = Locale.UK;
        MyLanguage.theLanguages.add(thisLanguage);
        MyLanguage.currentLanguage = thisLanguage;
    }
}
