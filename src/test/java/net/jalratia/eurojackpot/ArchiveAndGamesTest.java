/*
 * Tests the archive and games tabs. Each test clears the app's statics, starts the app through
 * AppHost and hosts the tab in the main activity. The archive address comes from the archive.url
 * system property. Some tests point it at an unreachable or silent server, and tearDown puts the
 * first value back.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalranix.containers.Settings;
import com.jalranix.languages.MyLanguage;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ArchiveAndGamesTest {

    /**
     * Read once when the class loads, before any test changes the property, so tearDown can
     * restore it.
     */
    private static final String ARCHIVE = System.getProperty("archive.url");
    private MainTabbedActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.start();
    }

    @After
    public void tearDown() {
        System.setProperty("archive.url", ARCHIVE);
    }

    @Test
    public void theArchiveTabLoadsThePageInTheChosenLanguage() throws Exception {
        // The expected address below shows language index 4 giving Language=DE.
        MyLanguage.changeLocale(4);
        ArchiveActivity archive = AppHost.showTab(main, MainTabbedActivity.ARCHIVE_ACTIVITY_TAG);

        LinearLayout content = archive.findViewById(R.id.layout_archive_content);
        // The web page is the first child of the archive layout.
        WebView page = (WebView) content.getChildAt(0);
        // The address is loaded only after a check off the main thread, so the test waits for it.
        AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(ARCHIVE + "?LotteryID=379&Language=DE", shadowOf(page).getLastLoadedUrl());
        // A reachable page opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUnreachablePageOffersTheBrowserAndNoConnectionOnlyCloses() throws Exception {
        // Points the archive at a local port that the test expects nothing to answer.
        System.setProperty("archive.url", "https://localhost:1/apps/v5/results-archive.asp");
        ArchiveActivity archive = AppHost.showTab(main, MainTabbedActivity.ARCHIVE_ACTIVITY_TAG);
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(archive.getString(R.string.box_no_internet) + "\n" + archive.getString(R.string.box_try_in_browser),
                shadowOf(dialog).getMessage());
        // The negative button here is the one that tries the browser. The two intents below show
        // its effect.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The hosted tab starts the browser, and the app closes through the splash.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("EXIT", false));
        // The browser intent is started on the application, while the exit intent goes through the
        // main activity.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://localhost:1/"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second dialog only says there is no internet and offers
        // close.
        shadowOf(cm).setActiveNetworkInfo(null);
        archive = AppHost.showTab(main, MainTabbedActivity.ARCHIVE_ACTIVITY_TAG);
        // The last dialog stays the latest one until a new dialog appears, so the wait compares
        // against it.
        AlertDialog first = dialog;
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(archive.getString(R.string.box_no_internet), shadowOf(dialog).getMessage());
        assertEquals(archive.getString(R.string.box_close), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void aSlowArchivePageDoesNotHoldTheScreen() throws Exception {
        // Backlog 1, and the socket never accepts, so a connection can queue but never gets a
        // reply.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("archive.url", "http://" + slow.getInetAddress().getHostAddress() + ":" + slow.getLocalPort() + "/");
        // The page never answers, and after 3 s its server goes away.
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                slow.close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        AppHost.showTab(main, MainTabbedActivity.ARCHIVE_ACTIVITY_TAG);
        // The screen is up while the check still waits; then it offers the browser.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The dialog comes once the closed server makes the check fail.
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void theGamesTabOpensItsLinkAndReturnsToTheResults() {
        // Hosting the games tab opens its link at once.
        GamesActivity games = AppHost.showTab(main, MainTabbedActivity.GAME_ACTIVITY_TAG);

        Intent browser = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Settings.tabURL, browser.getDataString());
        assertTrue(Settings.tabURL.endsWith("/games"));
        // After starting the browser, the tab host is back on the results tab.
        assertEquals(MainTabbedActivity.RESULTS_ACTIVITY_TAG, main.getTabHost().getCurrentTabTag());
    }
}
