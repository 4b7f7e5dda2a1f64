/*
 * Keeps the list of language choices and the current one. initialise rebuilds the list from each
 * language class, then selects the entry whose ID matches the one DB stores; changeLocale selects
 * by ID the same way.
 */
package com.jalranix.languages;

import com.jalranix.database.DB;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A registered language choice. languageID is the number stored by DB and used to select it.
 */
public class MyLanguage {

    public int flagresourceID;
    public Locale myLocale;
    public int languageID;
    public String languageName;
    public String myLocalindicator;
    public String archiveStamp;

    public static List<MyLanguage> theLanguages = new ArrayList<MyLanguage>();
    public static MyLanguage currentLanguage;

    public MyLanguage(String thelocal)
    {
        myLocalindicator = thelocal;
    }

    public static void changeLocale(int theLanguageID)
    {
        // The loop does not stop at a match, so if two entries shared an ID the last one would
        // win. An ID with no match leaves currentLanguage unchanged.
        for(MyLanguage myl : theLanguages)
        {
            if(myl.languageID == theLanguageID)
            {
                currentLanguage = myl;
            }
        }
    }

    public static void initialise()
    {
        // Clearing first keeps repeated calls from adding every language twice.
        theLanguages.clear();

        Danish.initialise();
        Dutch.initialise();
        // English also sets currentLanguage, so it remains the choice when the stored ID matches
        // no entry.
        English.initialise();
        Finnish.initialise();
        German.initialise();
        Italian.initialise();
        Russian.initialise();
        Slovenian.initialise();
        Spanish.initialise();

        // select the language stored in the database
        int theL = DB.getLanguage();
        for(MyLanguage myl : theLanguages)
            if (myl.languageID == theL)
                currentLanguage = myl;
    }
}
