/*
 * Tests the checker tab. Balls are picked by clicking them in the picker, with the balls split
 * into type 1 and type 66. The tests then check the ticket against the stored draws and follow the
 * prompt text, the saved choice and the result rows. One test first fetches the older draws to
 * cover the list that grows on scroll.
 */
package net.jalratia.eurojackpot;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalranix.containers.BallContainer;
import com.jalranix.database.DB;
import com.jalranix.json.Full180Tasks;
import com.jalranix.views.CheckerBallRow;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckerTest {

    private MainTabbedActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.start();
    }

    /**
     * The outer loop runs over the balls, so the clicks follow layout order, not argument order. A
     * value with no ball of that type is skipped.
     */
    private static void pick(View picker, int type, int... values) {
        for (BallContainer ball : AppHost.find(picker, BallContainer.class)) {
            for (int value : values) {
                if (ball.balltype == type && ball.ballvalue == value) {
                    ball.performClick();
                }
            }
        }
    }

    /**
     * Trimmed, with zero-width spaces removed, so the prompt compares as plain text.
     */
    private static String message(CheckerActivity checker) {
        return ((TextView) checker.findViewById(R.id.checkermessagetext)).getText().toString().trim()
                .replace("\u200B", "");
    }

    @Test
    public void aPickedTicketIsCheckedAgainstEveryStoredDrawKeptAndReset() {
        CheckerActivity checker = AppHost.showTab(main, MainTabbedActivity.CHECKER_ACTIVITY_TAG);
        View picker = checker.findViewById(R.id.checkerlayout);
        assertEquals("Select 5 numbers and 2 euro numbers", message(checker));

        // The newest draw is 1 7 14 22 12 with euro numbers 7 and 1.
        pick(picker, 1, 1, 7, 14);
        pick(picker, 66, 7);
        // Example: three of five type-1 balls and one of two type-66 balls picked leaves two and
        // one to choose.
        assertEquals("Select 2 numbers and 1 euro number", message(checker));
        pick(picker, 1, 22, 12, 50);
        pick(picker, 66, 9);
        // The check button shows once five type-1 and two type-66 balls are picked.
        assertEquals(View.VISIBLE, checker.findViewById(R.id.checkercheckbutton).getVisibility());
        // Full: the other balls are locked, so a sixth and a third pick are ignored.
        pick(picker, 1, 3);
        pick(picker, 66, 2);
        // 5 + 2 = 7. The saved choice holds the same seven, so each pick is stored as it is made.
        assertEquals(7, CheckerActivity.selectedBallArray.size());
        assertEquals(7, DB.fetchCheckerBall(0).size());

        checker.findViewById(R.id.checkercheckbutton).performClick();
        LinearLayout rows = checker.findViewById(R.id.checkerresultscroller);
        List<CheckerBallRow> checked = AppHost.find(rows, CheckerBallRow.class);
        assertEquals(DB.fetchCheckerResults(0).size(), checked.size());
        // One row for each stored draw. Only the six draws of the first download are stored at
        // this point.
        assertEquals(6, checked.size());
        String newest = ((TextView) checked.get(0).findViewById(R.id.checkerresultrowmatch)).getText().toString();
        // The ticket matches 1, 7, 14, 22 and 12, and euro 7. Its 50 and 9 miss, which gives five
        // and one.
        assertEquals("5 numbers and 1 euro number", newest);

        // Back returns to the picker; a new screen restores the saved choice.
        checker.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, picker.getVisibility());
        CheckerActivity again = AppHost.showTab(main, MainTabbedActivity.CHECKER_ACTIVITY_TAG);
        // The selection is static, so a new checker screen still sees all seven picks.
        assertEquals(7, CheckerActivity.selectedBallArray.size());
        assertEquals(View.VISIBLE, again.findViewById(R.id.checkercheckbutton).getVisibility());

        again.findViewById(R.id.checkerresetbutton).performClick();
        // Reset clears the saved choice and brings back the first prompt.
        assertEquals(0, DB.fetchCheckerBall(0).size());
        assertEquals("Select 5 numbers and 2 euro numbers", message(again));
    }

    @Test
    public void theListShowsEighteenDrawsThenTheRestOnScroll() throws Exception {
        new Full180Tasks().execute();
        // The full download brings the stored draws up to 20.
        AppHost.waitFor(() -> DB.fetchCheckerResults(0).size() == 20);
        CheckerActivity checker = AppHost.showTab(main, MainTabbedActivity.CHECKER_ACTIVITY_TAG);
        pick(checker.findViewById(R.id.checkerlayout), 1, 1, 2, 3, 4, 5);
        pick(checker.findViewById(R.id.checkerlayout), 66, 1, 2);
        checker.findViewById(R.id.checkercheckbutton).performClick();
        LinearLayout rows = checker.findViewById(R.id.checkerresultscroller);
        // The list starts with 18 of the 20 draws.
        assertEquals(18, rows.getChildCount());
        // The sixteenth newest draw, 43 11 12 40 13 with 3 and 8, shares nothing with the ticket.
        assertEquals(checker.getString(R.string.msg_no_matches),
                ((TextView) rows.getChildAt(15).findViewById(R.id.checkerresultrowmatch)).getText().toString());

        // Lifting a touch on the scroll view loads the remaining two rows: 18 + 2 = 20.
        long now = SystemClock.uptimeMillis();
        checker.findViewById(R.id.checkerresultscrollerview).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(20, rows.getChildCount());
    }
}
