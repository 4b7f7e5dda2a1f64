/*
 * Robolectric tests of the generator tab, hosted in the main activity that AppHost starts after a
 * reset before each test. Each test reads the ticket on show through checkedRow, which checks the
 * ball ranges and returns the row's first view. It then clicks, mutes or shakes, and compares that
 * view by identity to tell whether the row was rebuilt. The mute choice is written to the DB, so a
 * generator screen shown later in the same test starts from it. The shake test turns audio off
 * first, so the new row appears without running the main looper.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.jalranix.containers.BallContainer;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.Settings;
import com.jalranix.controls.SoundManager;
import com.jalranix.database.DB;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {

    private MainTabbedActivity main;
    private ShadowSensorManager sensors;
    /**
     * One shadow accelerometer per test instance; it only reaches listeners once setUp has added
     * it to the shadow sensor manager.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.start();
        // Kept so tests can push events with sendSensorEventToListeners to whatever listener the
        // generator has registered.
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // Added in setUp, before any test shows the generator tab.
        sensors.addSensor(accelerometer);
    }

    /** The row on show: 5 distinct numbers of 1-50, then 2 distinct euro numbers of 1-10. */
    private static View checkedRow(GeneratorActivity generator) {
        LinearLayout row = generator.findViewById(R.id.genballrow);
        Set<String> seen = new HashSet<>();
        int index = 0;
        for (BallContainer ball : AppHost.find(row, BallContainer.class)) {
            // The first five balls in view order must be main balls of type 1 up to 50, and the
            // last two euro balls of type 66 up to 10.
            boolean main = index++ < 5;
            assertEquals(main ? 1 : 66, ball.balltype);
            assertTrue(ball.ballvalue >= 1 && ball.ballvalue <= (main ? 50 : 10));
            // The key joins type and value, so a main 5 and a euro 5 both pass, while a repeated
            // value within one group fails the add.
            assertTrue(seen.add(ball.balltype + ":" + ball.ballvalue));
        }
        assertEquals(7, index);
        // The identity of this view, not the ball values, shows that a new row was built, because
        // a fresh random ticket may repeat numbers.
        return row.getChildAt(0);
    }

    @Test
    public void generateGivesANewTicketAfterTheSoundOrAtOnceWhenMuted() {
        GeneratorActivity generator = AppHost.showTab(main, MainTabbedActivity.GENERATOR_ACTIVITY_TAG);
        View before = checkedRow(generator);

        generator.findViewById(R.id.gengenerate).performClick();
        // With sound on, generating first empties the row and clears playable; the new row only
        // appears once 400 ms of main looper time have passed.
        assertFalse(SoundManager.playable);
        assertEquals(0, AppHost.find(generator.findViewById(R.id.genballrow), BallContainer.class).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(SoundManager.playable);
        assertNotSame(before, checkedRow(generator));

        // Muted, the choice is saved and the next ticket shows at once.
        View mute = generator.findViewById(R.id.res_button_reload);
        mute.performClick();
        // The mute button's click is saved straight to the DB.
        assertFalse(DB.fetchAudio());
        before = checkedRow(generator);
        generator.findViewById(R.id.gengenerate).performClick();
        // Muted, playable stays true and the row is replaced without idling the looper.
        assertTrue(SoundManager.playable);
        assertNotSame(before, checkedRow(generator));

        // A new screen starts muted too; unmuting is saved.
        GeneratorActivity again = AppHost.showTab(main, MainTabbedActivity.GENERATOR_ACTIVITY_TAG);
        before = checkedRow(again);
        again.findViewById(R.id.gengenerate).performClick();
        assertNotSame(before, checkedRow(again));
        again.findViewById(R.id.res_button_reload).performClick();
        assertTrue(DB.fetchAudio());
    }

    @Test
    public void theTicketAndCasinoBannersOpenTheirLinks() {
        GeneratorActivity generator = AppHost.showTab(main, MainTabbedActivity.GENERATOR_ACTIVITY_TAG);
        LinearLayout banners = generator.findViewById(R.id.gencasinobanner);
        assertEquals(View.VISIBLE, banners.getVisibility());

        // The ticket banner, its spacer, then the casino banner
        banners.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the queue, so each assertion sees only the
        // activity started by the click just before it.
        assertEquals(Lottery.MyLotto[0].ticketURL, shadowOf(main).getNextStartedActivity().getDataString());
        banners.getChildAt(2).performClick();
        assertEquals(Settings.casino_url, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aShakeOverTheThresholdGeneratesAndAWeakerOneDoesNot() {
        // Audio off, so a generate caused by the shake rebuilds the row at once.
        DB.saveAudio(false);
        GeneratorActivity generator = AppHost.showTab(main, MainTabbedActivity.GENERATOR_ACTIVITY_TAG);
        View before = checkedRow(generator);

        // 1.5 g is under the generator's 1.9 g threshold, 2.5 g is over it.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] { 0, 0, 1.5f * SensorManager.GRAVITY_EARTH }).build());
        assertSame(before, checkedRow(generator));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] { 0, 2.5f * SensorManager.GRAVITY_EARTH, 0 }).build());
        assertNotSame(before, checkedRow(generator));
    }
}
