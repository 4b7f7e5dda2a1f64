/*
 * Robolectric tests of the results tab's pages: the newest draw, the latest five, one draw with
 * its prize breakdown, and the messages for a draw without prizes and for an empty store. The
 * tests navigate by clicking views found with AppHost.find. They read what is on show through
 * balls and texts, and step back with the back key and the main activity's back button.
 * SettingsHandler's current result and page are shared state. The second test sets them directly
 * so the tab opens on a given draw.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.Settings;
import com.jalranix.containers.ResultContainer;
import com.jalranix.database.DB;
import com.jalranix.database.DatabaseFacade;
import com.jalranix.views.BreakdownRow;
import com.jalranix.views.CustomAd;
import com.jalranix.views.InitialBallRow;
import com.jalranix.views.MainBallRow;
import com.jalranix.views.SingleBallRow;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private MainTabbedActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.start();
    }

    /**
     * Joins each ball's value in view-tree order, space-separated, for example "1 7 14 22 12 7 1".
     */
    private static String balls(View row) {
        StringBuilder values = new StringBuilder();
        for (BallContainer ball : AppHost.find(row, BallContainer.class)) {
            values.append(ball.ballvalue).append(' ');
        }
        return values.toString().trim();
    }

    /**
     * Each TextView's text is followed by '|', so a row reads like "Match 5 + 2|€24,000,000.00|0|"
     * and an ending message must be matched with its trailing '|'.
     */
    private static String texts(View row) {
        StringBuilder all = new StringBuilder();
        for (TextView text : AppHost.find(row, TextView.class)) {
            all.append(text.getText()).append('|');
        }
        return all.toString();
    }

    @Test
    public void theTabShowsTheNewestDrawTheLatestFiveAndADrawsBreakdownAndStepsBack() {
        ResultsActivity results = AppHost.showTab(main, MainTabbedActivity.RESULTS_ACTIVITY_TAG);
        LinearLayout content = results.findViewById(R.id.layout_results_content);
        // Read from the DB, to match the draw that the tab opens against its ID.
        List<ResultContainer> latest = DB.fetch5Results(0);

        InitialBallRow first = AppHost.find(content, InitialBallRow.class).get(0);
        assertEquals("1 7 14 22 12 7 1", balls(first));
        // The config's custom ad, first time in: shown, and its space opens the ad's link.
        AppHost.find(content, CustomAd.class).get(0).adClickSpace.performClick();
        assertEquals(Settings.custom_url, shadowOf(main).getNextStartedActivity().getDataString());
        first.tickets.performClick();
        assertEquals(Lottery.MyLotto[0].ticketURL, shadowOf(main).getNextStartedActivity().getDataString());

        // Moving to the latest-five page also shows the main activity's back button.
        first.moreResults.performClick();
        assertTrue(texts(content).startsWith(results.getString(R.string.msg_latest_5)));
        List<MainBallRow> five = AppHost.find(content, MainBallRow.class);
        assertEquals(5, five.size());
        assertEquals("33 12 49 16 15 8 7", balls(five.get(1)));
        assertEquals(View.VISIBLE, MainTabbedActivity.buttonBack.getVisibility());

        // Clicking the second row's mask opens that draw, the same one as latest.get(1).
        five.get(1).fullBallRowMask.performClick();
        SingleBallRow single = AppHost.find(content, SingleBallRow.class).get(0);
        // The draw's own balls, sorted, under the jackpot of that draw
        assertEquals("12 15 16 33 49 7 8", balls(single));
        assertTrue(texts(single).contains("24,000,000"));
        List<BreakdownRow> breakdown = AppHost.find(content, BreakdownRow.class);
        // One header row carrying msg_prizes, then twelve prize tiers at indices 1 to 12.
        assertEquals(13, breakdown.size());
        assertTrue(texts(breakdown.get(0)).startsWith(results.getString(R.string.msg_prizes)));
        assertEquals("Match 5 + 2|€24,000,000.00|0|", texts(breakdown.get(1)));
        assertEquals("Match 5 + 1|€404,700.00|1|", texts(breakdown.get(2)));
        assertEquals("Match 2 + 1|€8.00|432,846|", texts(breakdown.get(12)));
        assertEquals(latest.get(1).ID, SettingsHandler.CURRENT_RESULTS_RESULT.ID);

        // The back key steps up one page, from the draw to the five; the back button then returns
        // to the first page and hides itself.
        results.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(5, AppHost.find(content, MainBallRow.class).size());
        MainTabbedActivity.buttonBack.performClick();
        assertEquals(1, AppHost.find(content, InitialBallRow.class).size());
        assertEquals(View.INVISIBLE, MainTabbedActivity.buttonBack.getVisibility());

        // The config shows the ad once every 300 seconds.
        ResultsActivity again = AppHost.showTab(main, MainTabbedActivity.RESULTS_ACTIVITY_TAG);
        // A second showing within the config's 300 seconds gets no custom ad.
        assertEquals(0, AppHost.find(again.getWindow().getDecorView(), CustomAd.class).size());
    }

    @Test
    public void aDrawWithoutPrizesAndAnEmptyStoreShowTheirMessages() {
        // A draw with one ball and no prizes, set with page 3 before the tab is shown, so the tab
        // opens on that draw and ends with msg_no_breakdown.
        ResultContainer noPrizes = new ResultContainer(1, "2026-01-02", 1, true, 0);
        noPrizes.addBall(1, 1, 5, "");
        SettingsHandler.CURRENT_RESULTS_RESULT = noPrizes;
        SettingsHandler.CURRENT_RESULTS_PAGE = 3;
        ResultsActivity results = AppHost.showTab(main, MainTabbedActivity.RESULTS_ACTIVITY_TAG);
        LinearLayout content = results.findViewById(R.id.layout_results_content);
        assertTrue(texts(content).endsWith(results.getString(R.string.msg_no_breakdown) + "|"));

        // Every stored result is deleted through the facade, which is opened here and closed
        // after.
        DatabaseFacade db = DatabaseFacade.instance().open();
        for (ResultContainer rc : DB.fetchCheckerResults(0)) {
            db.deleteResult(rc.ID);
        }
        db.close();
        // Two back presses go from the draw page to the first page, which, with nothing stored,
        // ends with msg_update_loading.
        results.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        results.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(texts(content).endsWith(results.getString(R.string.msg_update_loading) + "|"));
    }
}
