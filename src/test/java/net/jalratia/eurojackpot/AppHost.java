package net.jalratia.eurojackpot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.ResultContainer;
import com.jalranix.containers.Settings;
import com.jalranix.database.DatabaseFacade;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Does the host's part that Robolectric leaves out: clears the app's statics between runs, starts
 * the app from its launcher, waits for its download and hosts a tab's activity in the main one.
 */
final class AppHost {

    private AppHost() {
    }

    /** A fresh start: the statics that outlive an activity go back to their first values. */
    static void reset() throws Exception {
        Field instance = DatabaseFacade.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SettingsHandler.dontRefresh = false;
        SettingsHandler.CURRENT_RESULTS_PAGE = 1;
        SettingsHandler.CURRENT_CHECKER_PAGE = 1;
        SettingsHandler.CURRENT_GENERATOR_PAGE = 1;
        SettingsHandler.CURRENT_RESULTS_RESULT = null;
        SettingsHandler.CURRENT_GENERATOR_BALLSET = null;
        MainTabbedActivity.refreshview = false;
        MainTabbedActivity.theProgress = 0;
        ResultContainer.myNewResults.clear();
        ResultContainer.myBackgroundResults.clear();
        Settings.custom_state = 0;
        Settings.custom_drawable = null;
        Settings.casino_state = false;
        Settings.isTabOn = true;
        Settings.tabName = null;
        // The raw sounds are short clips; the player learns their length here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Runs the splash as the launcher does and returns the intent it starts. */
    static Intent launch() throws Exception {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Waits until the splash starts the next screen and returns the intent it starts. */
    static Intent next(SplashActivity splash) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Starts the app and waits until its first download has ended. */
    static MainTabbedActivity start() throws Exception {
        MainTabbedActivity main = Robolectric.buildActivity(MainTabbedActivity.class, launch()).setup().get();
        waitFor(() -> SettingsHandler.dontRefresh);
        return main;
    }

    /** Hosts the activity of the tab with this tag, as the tab host does on a phone. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T showTab(MainTabbedActivity main, String tag) {
        TabHost tabHost = main.getTabHost();
        tabHost.setCurrentTabByTag(tag);
        ShadowTabHost host = shadowOf(tabHost);
        Intent intent = shadowOf(host.getSpecByTag(tag)).getContentAsIntent();
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.android.controller.ActivityController<T> tab = Robolectric.buildActivity(type, intent);
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        shadowOf(main).setCurrentActivity(tab.get());
        return tab.get();
    }

    /** Every view of this type under the given one, in layout order. */
    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Lets the main looper and the background tasks run until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
