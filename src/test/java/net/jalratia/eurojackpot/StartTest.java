package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalranix.containers.Lottery;
import com.jalranix.containers.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @Test
    public void onlineTheSplashReadsTheConfigAndOpensTheMainActivity() {
        Intent next = AppHost.launch();

        assertEquals(MainTabbedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Games", Settings.tabName);
        assertEquals(1, Settings.custom_state);
        assertTrue(Lottery.MyLotto[0].canTicket);
        assertTrue(Lottery.MyLotto[0].ticketURL.endsWith("/tickets"));
        assertEquals(37000000, Lottery.MyLotto[0].nextjackpot);
    }
}
