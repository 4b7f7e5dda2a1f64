package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.ResultContainer;
import com.jalranix.database.DB;
import com.jalranix.database.DatabaseFacade;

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
        assertEquals(6, stored.size());
        ResultContainer newest = DB.fetch5Results(0).get(0);
        assertEquals(7, newest.myBalls.size());
        assertEquals(12, newest.myPrizes.size());
        assertEquals("1", DB.fetchTimestamp());
        assertEquals(View.GONE, main.findViewById(R.id.progress_layout).getVisibility());

        // The results tab starts the older draws once it sees the download has ended.
        AppHost.showTab(main, MainTabbedActivity.RESULTS_ACTIVITY_TAG);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(MainTabbedActivity.refreshview);
        AppHost.waitFor(() -> DB.fetchCheckerResults(0).size() == 20);
        assertNotEquals("1", DB.fetchTimestamp());
        assertTrue(DB.fetch5Results(0).get(0).myPrizes.size() == 12);

        // A draw the next download would bring back if it asked for everything again
        DatabaseFacade db = DatabaseFacade.instance().open();
        db.deleteResult(newest.ID);
        db.close();
        main.findViewById(R.id.res_button_reload).performClick();
        AppHost.waitFor(() -> SettingsHandler.dontRefresh);
        assertEquals(19, DB.fetchCheckerResults(0).size());
        assertNotEquals(newest.ID, DB.fetch5Results(0).get(0).ID);
    }

    @Test
    public void reloadRunsOnlyWhenNoDownloadIsRunning() throws Exception {
        View progress = main.findViewById(R.id.progress_layout);
        SettingsHandler.dontRefresh = false;
        main.findViewById(R.id.res_button_reload).performClick();
        assertEquals(View.GONE, progress.getVisibility());

        SettingsHandler.dontRefresh = true;
        main.findViewById(R.id.res_button_reload).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        AppHost.waitFor(() -> SettingsHandler.dontRefresh);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void theProgressBarWalksItsStages() {
        TextView text = main.findViewById(R.id.progress_text);
        MainTabbedActivity.theProgress = 0;
        text.setText(MainTabbedActivity.Progress_10);

        MainTabbedActivity.progress(10);
        assertEquals(MainTabbedActivity.Progress_10, text.getText().toString());
        MainTabbedActivity.progress(10);
        assertEquals(MainTabbedActivity.Progress_20, text.getText().toString());
        MainTabbedActivity.progress(10);
        assertEquals(MainTabbedActivity.Progress_30, text.getText().toString());
        MainTabbedActivity.progress(35);
        assertEquals(main.getString(R.string.tck_preparing) + "50%", text.getText().toString());
        MainTabbedActivity.progress(60);
        assertEquals(100, MainTabbedActivity.theProgress, 0f);
        assertEquals(MainTabbedActivity.Progress_90, text.getText().toString());

        MainTabbedActivity.progress(-100);
        assertTrue(MainTabbedActivity.refreshview);
        assertTrue(SettingsHandler.dontRefresh);
    }
}
