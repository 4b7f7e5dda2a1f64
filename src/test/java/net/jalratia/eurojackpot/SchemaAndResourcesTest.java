/*
 * Robolectric checks of DB round trips and of the packed resources, with no activity started.
 * setUp resets AppHost, creates the DatabaseFacade singleton with the application context and
 * initialises Lottery before any DB call. The first test saves a draw twice and reads it back with
 * its balls and prizes, then saves checker balls to slot 0. The second compares every int resource
 * field in R with the entry name the packed resources give for its ID.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.ResultContainer;
import com.jalranix.database.DB;
import com.jalranix.database.DatabaseFacade;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchemaAndResourcesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        context = RuntimeEnvironment.getApplication();
        DatabaseFacade.instance(context);
        Lottery.initialise();
    }

    @Test
    public void aSavedDrawAndCheckerBallComeBack() {
        ResultContainer draw = new ResultContainer(77, "2026-03-06", 12, true, 0);
        draw.addBall(1, 1, 9, "");
        draw.addBall(66, 6, 3, "");
        // From the assertions, the fifth argument is the winner count and the last the total, for
        // example 1234567.5 × 2 = 2469135 and 8.5 × 300000 = 2550000; the jackpot read back is the
        // first prize's value.
        draw.addPrize(83, 1, 1234567.5f, 0, 2, 2469135f);
        draw.addPrize(90, 12, 8.5f, 0, 300000, 2550000f);
        DB.saveResult(draw);
        // Saving the same draw again replaces it.
        DB.saveResult(draw);

        List<ResultContainer> back = DB.fetch5Results(0);
        assertEquals(1, back.size());
        ResultContainer got = back.get(0);
        assertEquals("2026-03-06", got.date);
        assertEquals(12, got.draw);
        // getResults writes each ball as value(type), in the order they were added.
        assertEquals("9(1),3(66),", got.getResults());
        assertEquals(2, got.myPrizes.size());
        assertEquals(83, got.myPrizes.get(0).id);
        assertEquals(1234567.5f, got.getJackpot(), 0.01f);
        assertEquals(2, got.getWinners());
        assertEquals(300000, got.myPrizes.get(1).winners);

        // Checker balls are keyed by slot; the type passed as the third argument comes back as
        // Ball.id, and slot 1 stays empty.
        DB.saveCheckerBall(new BallContainer(context, 42, 1, 40, 1, true), 0);
        DB.saveCheckerBall(new BallContainer(context, 5, 66, 40, 1, true), 0);
        List<Ball> balls = DB.fetchCheckerBall(0);
        assertEquals(2, balls.size());
        assertEquals(42, balls.get(0).value);
        assertEquals(66, balls.get(1).id);
        assertEquals(0, DB.fetchCheckerBall(1).size());
    }

    @Test
    public void everyPackedResourceHasTheIdThatRJavaGivesIt() throws Exception {
        Resources res = context.getResources();
        int found = 0;
        // Reflection walks each nested R class; styleable is skipped because its int fields are
        // indexes into attribute arrays, not resource IDs.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                if (field.getType() != int.class || type == R.styleable.class) {
                    continue;
                }
                try {
                    // The message names the R class and field, so a mismatch shows which ID points
                    // at a resource of another name.
                    assertEquals(type.getSimpleName() + " " + field.getName(), field.getName(),
                            res.getResourceEntryName(field.getInt(null)));
                    found++;
                } catch (Resources.NotFoundException notPacked) {
                    // R.java also names resources that no job uses.
                }
            }
        }
        // More than 150 matches are required, so an empty or missing resource table cannot pass by
        // skipping everything.
        assertTrue(found > 150);
    }
}
