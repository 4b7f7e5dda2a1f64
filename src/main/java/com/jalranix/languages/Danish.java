/*
 * Adds Danish to MyLanguage.theLanguages with its flag image, the da/DK locale and ID 3, the
 * number DB stores to select it.
 */
package com.jalranix.languages;

import java.util.Locale;

import net.jalratia.eurojackpot.R;

public class Danish {

    public static void initialise()
    {
        MyLanguage thisLanguage = new MyLanguage("da");
        thisLanguage.languageName = "Danske";
        thisLanguage.archiveStamp = "DA";
        thisLanguage.languageID = 3;
        thisLanguage.flagresourceID = R.drawable.language_select_ball_danske;
        thisLanguage.myLocale = new Locale("da","DK");
        MyLanguage.theLanguages.add(thisLanguage);
    }

}
