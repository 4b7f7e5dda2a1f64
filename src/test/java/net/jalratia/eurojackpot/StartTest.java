/*
 * Robolectric tests of the splash screen: online it reads the config and starts the main activity,
 * a slow config answer does not hold it, and offline it waits on a dialog. Each test starts from
 * AppHost.reset. Config values are read from the static Settings and Lottery fields that the
 * splash fills in. A null Settings.tabName shows that the config has not been read yet.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalranix.containers.Lottery;
import com.jalranix.containers.Settings;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @Test
    public void onlineTheSplashReadsTheConfigAndOpensTheMainActivity() throws Exception {
        // Runs the splash and returns the intent it started next.
        Intent next = AppHost.launch();

        assertEquals(MainTabbedActivity.class.getName(), next.getComponent().getClassName());
        // Each value comes from the config the splash read: tab label, casino and custom states,
        // the custom image, and the first lottery's ticket link and next jackpot.
        assertEquals("Games", Settings.tabName);
        assertTrue(Settings.casino_state);
        assertEquals(1, Settings.custom_state);
        assertNotNull(Settings.custom_drawable);
        assertTrue(Lottery.MyLotto[0].canTicket);
        assertTrue(Lottery.MyLotto[0].ticketURL.endsWith("/tickets"));
        assertEquals(37000000, Lottery.MyLotto[0].nextjackpot);
    }

    @Test
    public void aSlowServerDoesNotHoldTheSplash() throws Exception {
        // While stub.slow names the config path, the server answers it 5 s late; it is cleared in
        // finally so later tests get prompt answers.
        System.setProperty("stub.slow", "/apps/v5/JSON/app-config.json");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The splash is up while the config is still on its way, and goes on once it is in.
            assertNull(Settings.tabName);
            // AppHost.next waits for the splash to start its next activity.
            assertEquals(MainTabbedActivity.class.getName(), AppHost.next(splash).getComponent().getClassName());
            assertEquals("Games", Settings.tabName);
        } finally {
            System.clearProperty("stub.slow");
        }
    }

    @Test
    public void offlineTheSplashWaitsForContinue() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.box_no_internet), shadowOf(dialog).getMessage());
        // While the dialog is up, nothing has been started and the config has not been read.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(Settings.tabName);

        // The positive button continues; within 500 ms of looper time the main activity is
        // started.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainTabbedActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
