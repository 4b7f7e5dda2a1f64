/*
 * Tests the download of draws and the progress bar. Starting the app brings the newest six draws
 * with their prizes, and the results tab then fetches the older ones. The tests check the stored
 * counts, the stored timestamp, the reload button rules and how the progress steps show. System
 * properties make the stub fail or slow down, and each one is cleared in a finally block.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.ResultContainer;
import com.jalranix.containers.Settings;
import com.jalranix.database.DB;
import com.jalranix.database.DatabaseFacade;
import com.jalranix.json.Full180Tasks;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private MainTabbedActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.start();
    }

    @Test
    public void theNewestSixComeWithPrizesThenTheRestAndTheNextDownloadAsksOnlyForNewerDraws() throws Exception {
        List<ResultContainer> stored = DB.fetchCheckerResults(0);
        // Only the first download has run: six draws, and the timestamp below still reads "1".
        assertEquals(6, stored.size());
        ResultContainer newest = DB.fetch5Results(0).get(0);
        // Five numbers plus two euro numbers make 7 balls.
        assertEquals(7, newest.myBalls.size());
        assertEquals(12, newest.myPrizes.size());
        assertEquals("1", DB.fetchTimestamp());
        assertEquals(View.GONE, main.findViewById(R.id.progress_layout).getVisibility());

        // The results tab starts the older draws once it sees the download has ended.
        AppHost.showTab(main, MainTabbedActivity.RESULTS_ACTIVITY_TAG);
        // Two seconds is one ticker gap, so the results tab sees refreshview, clears it and starts
        // the older draws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(MainTabbedActivity.refreshview);
        AppHost.waitFor(() -> DB.fetchCheckerResults(0).size() == 20);
        // A full download moves the timestamp on from "1".
        assertNotEquals("1", DB.fetchTimestamp());
        assertTrue(DB.fetch5Results(0).get(0).myPrizes.size() == 12);

        // A draw the next download would bring back if it asked for everything again
        DatabaseFacade db = DatabaseFacade.instance().open();
        db.deleteResult(newest.ID);
        db.close();
        main.findViewById(R.id.res_button_reload).performClick();
        AppHost.waitFor(() -> SettingsHandler.dontRefresh);
        // 20 stored draws minus the deleted one leaves 19. The newest draw did not come back, so
        // the reload asked only for newer draws.
        assertEquals(19, DB.fetchCheckerResults(0).size());
        assertNotEquals(newest.ID, DB.fetch5Results(0).get(0).ID);
    }

    @Test
    public void aDownloadThatFailsKeepsTheTimestampSoTheNextOneBringsEveryDraw() throws Exception {
        System.setProperty("stub.down", "true");
        try {
            // get() blocks until the failed download has ended.
            new Full180Tasks().execute().get();
        } finally {
            System.clearProperty("stub.down");
        }
        // The timestamp stays "1" and six draws stay stored, so the next download below brings all
        // 20.
        assertEquals("1", DB.fetchTimestamp());
        assertEquals(6, DB.fetchCheckerResults(0).size());

        new Full180Tasks().execute().get();
        assertEquals(20, DB.fetchCheckerResults(0).size());
    }

    @Test
    public void reloadRunsOnlyWhenNoDownloadIsRunningAndASlowServerDoesNotHoldIt() throws Exception {
        View progress = main.findViewById(R.id.progress_layout);
        MainTabbedActivity.theProgress = 50;
        SettingsHandler.dontRefresh = false;
        // While dontRefresh is false the click is ignored, and the progress stays at 50.
        main.findViewById(R.id.res_button_reload).performClick();
        assertEquals(50, MainTabbedActivity.theProgress, 0f);

        SettingsHandler.dontRefresh = true;
        Settings.tabName = null;
        // Only the config file is slowed, so the test can see the refresh start before the config
        // arrives.
        System.setProperty("stub.slow", "/apps/v5/JSON/app-config.json");
        try {
            main.findViewById(R.id.res_button_reload).performClick();
            // The refresh has begun while the config is still on its way.
            assertNull(Settings.tabName);
            assertEquals(0, MainTabbedActivity.theProgress, 0f);
            AppHost.waitFor(() -> SettingsHandler.dontRefresh);
        } finally {
            System.clearProperty("stub.slow");
        }
        // The tab name is filled in only once the slow config has arrived.
        assertEquals("Games", Settings.tabName);
        assertEquals(100, MainTabbedActivity.theProgress, 0f);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void theProgressBarWalksItsStages() {
        TextView text = main.findViewById(R.id.progress_text);
        MainTabbedActivity.theProgress = 0;
        text.setText(MainTabbedActivity.Progress_10);

        // Steps of 10 go from 0 to 10, 20 and 30, and each shows its own text.
        MainTabbedActivity.progress(10);
        assertEquals(MainTabbedActivity.Progress_10, text.getText().toString());
        MainTabbedActivity.progress(10);
        assertEquals(MainTabbedActivity.Progress_20, text.getText().toString());
        MainTabbedActivity.progress(10);
        assertEquals(MainTabbedActivity.Progress_30, text.getText().toString());
        MainTabbedActivity.progress(35);
        assertEquals(main.getString(R.string.tck_preparing) + "50%", text.getText().toString());
        // 30 + 35 + 60 would be 125, yet the progress reads 100 and shows the last stage text.
        MainTabbedActivity.progress(60);
        assertEquals(100, MainTabbedActivity.theProgress, 0f);
        assertEquals(MainTabbedActivity.Progress_90, text.getText().toString());

        // A step of -100 marks the download as ended: the screen rebuild is flagged and reload is
        // allowed again.
        MainTabbedActivity.progress(-100);
        assertTrue(MainTabbedActivity.refreshview);
        assertTrue(SettingsHandler.dontRefresh);
    }
}
