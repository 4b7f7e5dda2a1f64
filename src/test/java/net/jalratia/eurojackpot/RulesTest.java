/*
 * Robolectric checks of standalone helpers: the config signature cipher, prize formatting and date
 * splitting. The two locale-dependent tests set MyLanguage.currentLanguage directly rather than
 * going through the DB.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;

import com.jalranix.common.DateFunctions;
import com.jalranix.common.Prizes;
import com.jalranix.containers.DateContainer;
import com.jalranix.controls.Ciphers;
import com.jalranix.languages.MyLanguage;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void theConfigSignatureIsAes128AsHex() throws Exception {
        // The same as: printf lottery | openssl enc -aes-128-ecb -K 30313233343536373839616263646566
        assertEquals("72ee18c13a48ec0a7691abf9f3135f08", Ciphers.encryptString("0123456789abcdef", "lottery"));
    }

    @Test
    public void aPrizeUpTo1000KeepsItsCentsAndALargerOneShowsWholeEuro() {
        // Set directly on the static field, so no DB or activity is needed.
        MyLanguage english = new MyLanguage("en");
        english.myLocale = Locale.UK;
        MyLanguage.currentLanguage = english;

        assertEquals("€7.50", Prizes.ConvertCurrency(new BigDecimal("7.50")));
        // 1500.75 is over 1000, so the cents are dropped, giving 1,500 and not a rounded 1,501.
        assertEquals("€1,500", Prizes.ConvertCurrency(new BigDecimal("1500.75")));
    }

    @Test
    public void theDateBoxSplitsADateInTheCurrentLanguage() {
        MyLanguage german = new MyLanguage("de");
        german.myLocale = Locale.GERMANY;
        MyLanguage.currentLanguage = german;

        DateContainer date = DateFunctions.MyDateContainer("2026-12-15", null);
        assertEquals("Dienstag", date.xday);
        assertEquals("15", date.xdate);
        assertEquals("Dezember", date.xmonth);
        // An unparsable date gives an empty weekday instead of throwing.
        assertEquals("", DateFunctions.MyDateContainer("not a date", null).xday);
    }
}
