/*
 * Robolectric test of switching the app to German from the settings panel opened on the results
 * tab. It picks the German row, checks that the panel relabels itself before confirming, and
 * checks that confirming hides the panel and saves language ID 4. It then reloads the language
 * state and visits the results, checker and generator tabs. On each it checks a German date name
 * or German labels.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.jalranix.database.DB;
import com.jalranix.languages.MyLanguage;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private MainTabbedActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.start();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void germanRelabelsThePickerIsSavedAndShowsOnEveryTab() throws Exception {
        AppHost.showTab(main, MainTabbedActivity.RESULTS_ACTIVITY_TAG);
        main.findViewById(R.id.res_button_settings).performClick();
        View settings = main.findViewById(R.id.settingsLayout);
        assertEquals(View.VISIBLE, settings.getVisibility());

        // The language row is found by its label text, and its parent view takes the click; only
        // the first match is clicked.
        for (TextView name : AppHost.find(settings, TextView.class)) {
            if ("Deutsche".contentEquals(name.getText())) {
                ((View) name.getParent()).performClick();
                break;
            }
        }
        // The first TextView in the panel is its title, already relabelled before OK is pressed.
        assertTrue(AppHost.find(settings, TextView.class).get(0).getText().toString().equals("Sprache wählen"));
        assertEquals("OK", MainTabbedActivity.mySettings.confirm.getText().toString());

        MainTabbedActivity.mySettings.confirm.performClick();
        assertEquals(View.GONE, settings.getVisibility());
        assertEquals(4, DB.getLanguage());
        // After switching to language 1, initialise must bring back ID 4 from the DB, not keep the
        // one just set.
        MyLanguage.changeLocale(1);
        MyLanguage.initialise();
        assertEquals(4, MyLanguage.currentLanguage.languageID);
        // Blocks until SettingsHandler.dontRefresh is true before the tabs are visited.
        AppHost.waitFor(() -> com.jalranix.common.SettingsHandler.dontRefresh);

        ResultsActivity results = AppHost.showTab(main, MainTabbedActivity.RESULTS_ACTIVITY_TAG);
        String newest = com.jalranix.database.DB.fetch5Results(0).get(0).date;
        // The newest stored draw date is parsed as yyyy-MM-dd and formatted as a German weekday,
        // for example 2026-12-15 gives Dienstag.
        String day = new SimpleDateFormat("EEEE", Locale.GERMANY).format(new SimpleDateFormat("yyyy-MM-dd").parse(newest));
        assertEquals(day, text(results.getWindow().getDecorView(), R.id.dateday));
        assertEquals("Ergebnisse", results.getString(R.string.tab_results));
        CheckerActivity checker = AppHost.showTab(main, MainTabbedActivity.CHECKER_ACTIVITY_TAG);
        assertEquals("Schein prüfen", text(checker.getWindow().getDecorView(), R.id.checkertitle));
        assertEquals("Prüfen", text(checker.getWindow().getDecorView(), R.id.checkercheckbutton));
        assertEquals("Zurücksetzen", text(checker.getWindow().getDecorView(), R.id.checkerresetbutton));
        GeneratorActivity generator = AppHost.showTab(main, MainTabbedActivity.GENERATOR_ACTIVITY_TAG);
        assertEquals("Zufallsschein-Generator", text(generator.getWindow().getDecorView(), R.id.generatortitle));
        assertEquals("Generieren", text(generator.getWindow().getDecorView(), R.id.gengenerate));
    }
}
