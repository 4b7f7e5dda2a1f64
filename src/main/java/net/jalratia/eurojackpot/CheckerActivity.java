/*
 * Lets the user pick the primary and secondary balls of a ticket on a grid, stores the picks in
 * checker slot 0 of DB, and then lists stored checker results against them. CURRENT_PAGE selects
 * the view: 1 or 2 shows the chooser grid, 3 shows the results list, and initpage switches between
 * them when the activity resumes, the check button is pressed, the back key is released or the
 * shared back button is clicked. Selection state is kept in static lists, counters and lock flags
 * so that the static methods selectedball, deselectedball and selectloadball can update it and
 * call verifyballs. verifyballs shows either a "select N more" message or the check button, and
 * locks or unlocks each grid when its count reaches the required number. The first 18 results are
 * added at once and 12 more on each touch release.
 */
package net.jalratia.eurojackpot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.jalranix.common.AnalyticsTracker;
import com.jalranix.common.CommonText;
import com.jalranix.common.DateFunctions;
import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.Ball;
import com.jalranix.containers.BallContainer;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.ResultContainer;
import com.jalranix.database.DB;
import com.jalranix.languages.MyLanguage;
import com.jalranix.views.BallRow;
import com.jalranix.views.CheckerBallRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckerActivity extends Activity {
    /**
     * The int CURRENT_PAGE controls which page is loaded.
     * CURRENT_PAGE = 1 or 2 is the Select Balls
     * CURRENT_PAGE = 3 is the ball matches
     */
    private int CURRENT_PAGE = SettingsHandler.CURRENT_CHECKER_PAGE;

    // int for number of rows currently shown in checker
    private int showncheckerrows = 0;
    /**
     * Number of extra result rows addResults appends for each touch release on the scroll view.
     */
    private final int checkerrowgap = 12;

    // TextView's for the buttons
    private static TextView resetButton;
    /**
     * Static so that the static verifyballs can show or hide it; it holds the view of the most
     * recently created activity instance.
     */
    private static TextView checkButton;
    private static TextView checkMessage;
    /**
     * Set by verifyballs: true only when both required ball counts are reached, which is when the
     * check button is shown.
     */
    private static boolean checkon = false;

    /**
     * Page Titles
     */
    private TextView mainTitle;
    /**
     * Set up in setupscreen, and its text is reapplied by resetLanguage on every initpage.
     */
    private TextView resultsTitle;
    /**
     * Context used by the static methods
     */
    private static Context context;
    /**
     * My Arrays of Balls
     */
    private static final List<BallContainer> mainBallArray = new ArrayList<BallContainer>();
    /**
     * Holds the secondary ball containers, numbered from 1 at index 0, so that a saved value v is
     * at index v - 1 in loadBalls.
     */
    private static final List<BallContainer> secondBallArray = new ArrayList<BallContainer>();

    /* The selected balls, used for showing the results */
    public static final List<BallContainer> selectedBallArray = new ArrayList<BallContainer>();
    /**
     * Counts of selected primary and secondary balls, compared in verifyballs with the numbers the
     * lottery requires.
     */
    private static int numberofmainballs = 0;
    private static int numberofstarballs = 0;
    /**
     * Track whether lockBall has been applied to the whole grid, so verifyballs calls lock or
     * unlock only when the state changes.
     */
    private static boolean mainBallsLocked = false;
    private static boolean starBallsLocked = false;

    /**
     * My layouts in the xml
     */
    private RelativeLayout checkerLayout;
    private LinearLayout checkerResultsLayout;
    private LinearLayout mainBalls;
    private LinearLayout secondBalls;

    /**
     * the results holders and scroller
     */
    private List<ResultContainer> theRc;
    private LinearLayout resultsScroller;
    private ScrollView theScrollView;

    /**
     * Buffer around ball
     */
    private int myBufferWidth;
    /**
     * Width of ball
     */
    private int myBallWidth;
    /**
     * Screen Width
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Screen Density
     */
    private float scale;
    /**
     * Balls per column
     */
    private int ballspercolumn;
    /**
     * Point when to load next results
     */
    private int myscrolltrigger;
    /**
     * for scrolling to new results
     */
    private boolean canscroll;
    /**
     * Activity context
     */
    private Context activityContext;
    /**
     * Target layout for filling dynamically
     */
    private LinearLayout resultsBallSet;
    /**
     * Width fraction passed to the ball rows; showResults sets it once for the selected row and
     * again for result rows, and addResults reuses the last value.
     */
    private float mypercent;
    private float titlefontsize;

    private final LinearLayout[] lottoButton = new LinearLayout[4];

    /* Following functions are all normal */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar must be removed before setContentView, or requestWindowFeature throws.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Stored in the static field so the static verifyballs can look up strings.
        context = getBaseContext();

        setContentView(R.layout.checker);

        // setupTitle must run first because it computes titlefontsize, which setupscreen applies
        // to the results title.
        setupTitle();
        setupscreen();
        setupbuttons();

        // initpage runs here and again in onResume, so the page is built once more after the
        // locale has been applied.
        initpage();
    }

    private void setupscreen() {
        // I only need to do this part once for code for either view
        checkerLayout = (RelativeLayout) findViewById(R.id.checkerlayout);
        checkerResultsLayout = (LinearLayout) findViewById(R.id.checkerresultlayout);
        mainBalls = (LinearLayout) findViewById(R.id.checkermainballs);
        secondBalls = (LinearLayout) findViewById(R.id.checkerstarballs);

        activityContext = this;

        // The density is read again here, although setupTitle already set it, before any later
        // size calculation uses it.
        scale = getResources().getDisplayMetrics().density;

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        resultsTitle = (TextView) findViewById(R.id.checkerresultstitle);
        // Uses the title size from setupTitle so both headings match.
        resultsTitle.setTextSize(titlefontsize);
        resultsTitle.setText(R.string.msg_check_numbers);

        resultsBallSet = (LinearLayout) findViewById(R.id.checkerresultscheckrow);
        resultsScroller = (LinearLayout) findViewById(R.id.checkerresultscroller);

    }

    // This One makes the back button do what I want
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key on the way down, without calling super, stops the default back
        // handling; the page logic runs in onKeyUp instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    // This One makes the back button do what I want
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the chooser pages back leaves the app; on the results page it returns to the
            // chooser (page 2) and rebuilds it with the saved balls.
            switch (CURRENT_PAGE) {
                case 1:
                case 2:
                    closeapp();
                    break;
                case 3:
                    CURRENT_PAGE = 2;
                    initpage();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    private void closeapp() {
        // CLEAR_TOP brings back the existing SplashActivity and closes the activities above it,
        // and the EXIT extra is passed along to it.
        Intent intent = new Intent(CheckerActivity.this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);

    }

    private void initBackButton() {
        // buttonBack is a static view of MainTabbedActivity, so its listener is set again on every
        // onResume to act on this instance's CURRENT_PAGE.
        MainTabbedActivity.buttonBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Page 2 rebuilds the chooser in place; page 3 goes back to page 2; page 1 is left
                // unchanged.
                switch (CURRENT_PAGE) {
                    case 2:
                        initpage();
                        break;
                    case 3:
                        CURRENT_PAGE = 2;
                        initpage();
                        break;
                    default:
                        break;
                }

            }
        });

        // The shared back button is visible only on the results page.
        if (CURRENT_PAGE == 3) {
            MainTabbedActivity.buttonBack.setVisibility(View.VISIBLE);
        } else {
            MainTabbedActivity.buttonBack.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the view of the app title
     */
    private void setupTitle() {
        // I only need to do this part once for code for either view
        mainTitle = (TextView) findViewById(R.id.checkertitle);

        screenHeight = getResources().getDisplayMetrics().heightPixels;

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        scale = getResources().getDisplayMetrics().density;
        // Default font size for this density screen
        titlefontsize = (screenWidth / (float) 15) / scale;
        mainTitle.setTextSize(titlefontsize);
        mainTitle.setText(getString(R.string.hdr_check_ticket));

    }

    private void resetLanguage() {

        // Reapplies every fixed label so the text follows a locale change made in onResume.
        resetButton.setText(getString(R.string.btn_reset));
        checkButton.setText(getString(R.string.btn_check));
        mainTitle.setText(getString(R.string.hdr_check_ticket));
        resultsTitle.setText(R.string.msg_check_numbers);

    }

    /**
     * Create the buttons
     */
    private void setupbuttons() {
        int myheight;
        int buttonfontsize;

        resetButton = (TextView) findViewById(R.id.checkerresetbutton);
        checkButton = (TextView) findViewById(R.id.checkercheckbutton);
        checkMessage = (TextView) findViewById(R.id.checkermessagetext);

        myheight = getResources().getDisplayMetrics().heightPixels;

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Button text is 4% of the screen width in density-independent units; e.g. 1080 px at
        // density 3 gives (int)(43.2 / 3) = 14, so the buttons use 16.8 and the message 14.
        buttonfontsize = (int) ((screenWidth * 0.04f) / scale);

        resetButton.setText(getString(R.string.btn_reset));
        checkButton.setText(getString(R.string.btn_check));

        // Each button is 40% of the screen width wide and 15% of it tall; e.g. 432 by 162 px on a
        // 1080 px screen.
        resetButton.setLayoutParams(new LinearLayout.LayoutParams((int) ((screenWidth * 0.4f)),
                (int) (screenWidth * 0.15f)));

        checkButton.setLayoutParams(new LinearLayout.LayoutParams((int) ((screenWidth * 0.4f)),
                (int) (screenWidth * 0.15f)));

        resetButton.setTextSize(1.2f * buttonfontsize);
        checkButton.setTextSize(1.2f * buttonfontsize);
        checkMessage.setTextSize(1.0f * buttonfontsize);

        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsTracker.buttonpush("Reset_Balls");
                /**
                 * Here I want to reset all of the balls.
                 */
                for (BallContainer bl : mainBallArray) {
                    // resetBall is applied to every container in both grids, not just the selected
                    // ones.
                    bl.resetBall();
                }
                for (BallContainer bl : secondBallArray) {
                    bl.resetBall();
                }
                // removed all selected, clear the array
                selectedBallArray.clear();
                // Counters and lock flags are cleared before verifyballs, so verifyballs sees an
                // empty selection and shows the full "select" message.
                numberofmainballs = 0;
                numberofstarballs = 0;
                mainBallsLocked = false;
                starBallsLocked = false;
                // Erase my saved balls
                DB.removeCheckerBallSet(0);

                verifyballs();

            }
        });

        checkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsTracker.buttonpush("Check_Balls");
                /**
                 * Here I want to switch screens to results
                 */
                CURRENT_PAGE = 3;
                initpage();
            }
        });

    }

    public static void selectedball(BallContainer theBall) {
        /**
         * This function is called when I select a Ball
         */
        selectedBallArray.add(theBall);
        // A ball counts as primary only when its type equals the primary ID; every other type is
        // counted as secondary.
        if (theBall.balltype == Lottery.MyLotto[0].getIDofPrimaryBalls()) {
            numberofmainballs++;
        } else {
            numberofstarballs++;
        }
        // Each pick is stored at once, so the chooser can restore it through loadBalls.
        DB.saveCheckerBall(theBall, 0);

        verifyballs();

    }

    public static void deselectedball(BallContainer theBall) {
        /**
         * This function is called when I deselect a Ball
         */
        selectedBallArray.remove(theBall);
        if (theBall.balltype == Lottery.MyLotto[0].getIDofPrimaryBalls()) {
            numberofmainballs--;
        } else {
            numberofstarballs--;
        }
        // Mirrors selectedball: the counter drops and the stored ball is removed from slot 0.
        DB.removeCheckerBall(theBall, 0);

        verifyballs();
    }

    /**
     * Same as selectedball but does not write to DB, because the ball was just read from it in
     * loadBalls.
     */
    public static void selectloadball(BallContainer theBall) {
        /**
         * This function is called when a saved Ball is loaded
         */
        selectedBallArray.add(theBall);
        if (theBall.balltype == Lottery.MyLotto[0].getIDofPrimaryBalls()) {
            numberofmainballs++;
        } else {
            numberofstarballs++;
        }

        verifyballs();
    }

    /**
     * Check whether we have the correct number of balls to display the results
     */
    private static void verifyballs() {
        String theText = context.getString(R.string.msg_select) + " ";
        checkon = true;

        int pballstoselect = Lottery.MyLotto[0].getNumberofPrimaryBalls();
        int sballstoselect = Lottery.MyLotto[0].getNumberofSecondaryBalls();

        // When the lottery has no selectable secondary balls, none are required, so only the
        // primary count can block the check.
        if (Lottery.MyLotto[0].getNumberofSelectableSecondaryBalls() == 0)
            sballstoselect = 0;

        // The message lists what is still missing; e.g. with 5 primary and 2 secondary required
        // and 3 and 1 chosen it reads select, 2, msg_balls, msg_and, 1, msg_secondary_ball.
        if (numberofmainballs < pballstoselect) {
            /**
             * not enough primary ball, must get at least this amount
             */

            checkon = false;
            int ballsleft = pballstoselect - numberofmainballs;
            theText = theText + ballsleft + " ";
            if (ballsleft == 1) {
                theText = theText + context.getString(R.string.msg_ball) + " ";
            } else {
                theText = theText + context.getString(R.string.msg_balls) + " ";
            }

            // The secondary part is added here only as a clause joined by msg_and, using the
            // singular string when exactly one is missing.
            if (sballstoselect > 0 && numberofstarballs < sballstoselect) {
                if (sballstoselect - numberofstarballs > 1) {
                    theText = theText + context.getString(R.string.msg_and) + " "
                            + (sballstoselect - numberofstarballs) + " "
                            + context.getString(R.string.msg_secondary_balls);
                } else {
                    theText = theText + context.getString(R.string.msg_and) + " "
                            + (sballstoselect - numberofstarballs) + " "
                            + context.getString(R.string.msg_secondary_ball);
                }
            }

        } else {
            /**
             * Enough primary balls, check the secondary balls
             */
            if (sballstoselect > 0 && numberofstarballs < sballstoselect) {
                checkon = false;
                if (sballstoselect - numberofstarballs > 1) {
                    theText = theText + (sballstoselect - numberofstarballs) + " "
                            + context.getString(R.string.msg_secondary_balls);
                } else {
                    theText = theText + (sballstoselect - numberofstarballs) + " "
                            + context.getString(R.string.msg_secondary_ball);
                }
            }
        }

        if (checkon) {
            checkButton.setVisibility(View.VISIBLE);
            // A zero-width space replaces the message even while it is hidden, and is appended to
            // the visible message as well.
            checkMessage.setText(CommonText.ZERO_WIDTH_SPACE);
            checkMessage.setVisibility(View.GONE);
        } else {
            checkMessage.setText(theText+CommonText.ZERO_WIDTH_SPACE);
            checkButton.setVisibility(View.INVISIBLE);
            checkMessage.setVisibility(View.VISIBLE);
        }

        /**
         * Determine if we are locking or unlocking balls
         */
        if (numberofmainballs == pballstoselect && !mainBallsLocked) {
            lockMainBalls();
        }
        if (numberofmainballs < pballstoselect && mainBallsLocked) {
            unlockMainBalls();
        }
        // When no secondary balls are required, 0 equals 0 and the secondary flag is set on the
        // first call.
        if (numberofstarballs == sballstoselect && !starBallsLocked) {
            lockStarBalls();
        }
        if (numberofstarballs < sballstoselect && starBallsLocked) {
            unlockStarBalls();
        }

    }

    private static void unlockMainBalls() {
        for (BallContainer bl : mainBallArray) {
            bl.unlockBall();
        }
        mainBallsLocked = false;
    }

    private static void lockMainBalls() {
        for (BallContainer bl : mainBallArray) {
            bl.lockBall();
        }
        mainBallsLocked = true;
    }

    private static void unlockStarBalls() {
        for (BallContainer bl : secondBallArray) {
            bl.unlockBall();
        }
        starBallsLocked = false;
    }

    private static void lockStarBalls() {
        for (BallContainer bl : secondBallArray) {
            bl.lockBall();
        }
        starBallsLocked = true;
    }

    /**
     * Init the page, called when current page is changed and when activity is
     * started
     */
    void initpage() {

        // Labels are refreshed first so both pages show text in the current locale.
        resetLanguage();

        // Both layouts are hidden first, then the case for the current page shows only its own
        // layout.
        checkerLayout.setVisibility(View.GONE);
        checkerResultsLayout.setVisibility(View.GONE);

        switch (CURRENT_PAGE) {
            case 1:
            case 2:
                MainTabbedActivity.buttonBack.setVisibility(View.INVISIBLE);
                checkerLayout.setVisibility(View.VISIBLE);
                checkerResultsLayout.setVisibility(View.GONE);
                runChooser();
                break;
            case 3:
                MainTabbedActivity.buttonBack.setVisibility(View.VISIBLE);
                checkerLayout.setVisibility(View.GONE);
                checkerResultsLayout.setVisibility(View.VISIBLE);
                runChecker();
                break;
            default:
                break;
        }

    }

    /**
     * Add Balls to the select area
     */
    private void addBalls() {
        LinearLayout myMainColbuff;
        LinearLayout myStarColbuff;

        LinearLayout myMainTopbuff;
        LinearLayout myStarTopbuff;

        int pballs;
        int sballs;

        // The grids are rebuilt from scratch each time, so old views and containers are dropped
        // and the counters restart at zero.
        mainBalls.removeAllViews();
        secondBalls.removeAllViews();
        mainBallArray.clear();
        secondBallArray.clear();

        /**
         * Reset the Saved Balls
         */
        numberofmainballs = 0;
        numberofstarballs = 0;

        int myDPI = 0;
        int thefullball;
        float physicalwidth;

        // my Width of balls and spaces based around devices DPI and Width
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        myDPI = getResources().getDisplayMetrics().densityDpi;

        // Screen width in inches picks how many balls fit in a row; e.g. 1080 px at 480 dpi is
        // 2.25 inches, giving 8.
        physicalwidth = (float) screenWidth / (float) myDPI;

        if (physicalwidth > 7.5f) {
            ballspercolumn = 12;
        } else if (physicalwidth > 6f) {
            ballspercolumn = 11;
        } else if (physicalwidth > 4.5f) {
            ballspercolumn = 10;
        } else {
            ballspercolumn = 8;
        }

        // A full ball slot is the width divided by one more than the balls per row; e.g. 1080 / 9
        // = 120.
        thefullball = screenWidth / (ballspercolumn + 1);

        // The gap spreads the leftover width over the row, plus one; e.g. (1080 - 960) / 8 + 1 =
        // 16.
        myBufferWidth = ((screenWidth - (thefullball * ballspercolumn)) / ballspercolumn) + 1;

        // The ball width is what remains after the gaps; e.g. (1080 - 129) / 8 = 118 with integer
        // division.
        myBallWidth = (screenWidth - (1 + myBufferWidth * ballspercolumn)) / ballspercolumn;

        int therow;
        int currentball = 0;
        int placeball;
        pballs = Lottery.MyLotto[0].getNumberofSelectablePrimaryBalls();
        sballs = Lottery.MyLotto[0].getNumberofSelectableSecondaryBalls();

        // First, create all of my BallContainers
        for (int ballNumber = 1; ballNumber <= pballs; ballNumber++) {
            // Primary containers are numbered from 1 and are all created before layout, so
            // loadBalls can find them by index.
            mainBallArray.add(new BallContainer(this, ballNumber,
                    Lottery.MyLotto[0].getIDofPrimaryBalls(), myBallWidth, 1, true));
        }

        for (int ballNumber = 1; ballNumber <= sballs; ballNumber++) {
            secondBallArray.add(new BallContainer(this, ballNumber,
                    Lottery.MyLotto[0].getIDofSecondaryBalls(), myBallWidth, 1, true));
        }

        // Ceiling division: e.g. 50 balls at 8 per row gives 50 / 8 = 6, and 48 < 50 adds a
        // seventh row.
        int totalrows = pballs / ballspercolumn;

        if (ballspercolumn * totalrows < pballs) {
            totalrows = totalrows + 1;
        }

        /**
         * second, organize them on the screen
         */
        currentball = 0;
        // The gap is reduced by 2 before it is used for the spacers, so a row fits with room to
        // spare; e.g. 8 × 118 + 7 × 14 = 1042 of 1080 px.
        myBufferWidth = myBufferWidth - 2;
        myMainTopbuff = new LinearLayout(this);
        myStarTopbuff = new LinearLayout(this);
        // A spacer of gap height sits above the first row of each grid.
        mainBalls.addView(myMainTopbuff, 1, myBufferWidth);
        secondBalls.addView(myStarTopbuff, 1, myBufferWidth);

        for (therow = 0; therow < totalrows; therow++) {
            LinearLayout myMainRow = new LinearLayout(this);
            LinearLayout myMainRowbuff = new LinearLayout(this);
            myMainRow.setGravity(Gravity.CENTER);
            myMainRow.setOrientation(LinearLayout.HORIZONTAL);

            for (placeball = 0; placeball < ballspercolumn; placeball++) {
                if (currentball < pballs) {
                    myMainRow.addView(mainBallArray.get(currentball), myBallWidth, myBallWidth);
                    // A horizontal spacer follows every cell except the last, so a row has
                    // ballspercolumn cells and one fewer gaps.
                    if (placeball < (ballspercolumn - 1)) {
                        myMainColbuff = new LinearLayout(this);
                        myMainRow.addView(myMainColbuff, myBufferWidth, 1);
                    }

                    currentball = currentball + 1;
                } else {
                    // Cells after the last ball are filled with empty views of ball size, so the
                    // short last row lines up with the full rows above.
                    LinearLayout myMainEmptybuff = new LinearLayout(this);
                    myMainRow.addView(myMainEmptybuff, myBallWidth, myBallWidth);
                    if (placeball < (ballspercolumn - 1)) {
                        myMainColbuff = new LinearLayout(this);
                        myMainRow.addView(myMainColbuff, myBufferWidth, 1);
                    }

                }

            }
            mainBalls.addView(myMainRow, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A vertical spacer of gap height follows every row.
            mainBalls.addView(myMainRowbuff, 1, myBufferWidth);

        }

        // The secondary grid is built the same way as the primary one, and is hidden when the
        // lottery has none.
        if (sballs > 0) {
            secondBalls.setVisibility(View.VISIBLE);
            totalrows = sballs / ballspercolumn;
            if (ballspercolumn * totalrows < sballs) {
                totalrows = totalrows + 1;
            }
            currentball = 0;

            for (therow = 0; therow < totalrows; therow++) {
                LinearLayout myStarRow = new LinearLayout(this);
                LinearLayout myStarRowbuff = new LinearLayout(this);
                myStarRow.setGravity(Gravity.CENTER);
                myStarRow.setOrientation(LinearLayout.HORIZONTAL);

                for (placeball = 0; placeball < ballspercolumn; placeball++) {
                    if (currentball < sballs) {
                        myStarRow.addView(secondBallArray.get(currentball), myBallWidth,
                                myBallWidth);

                        if (placeball < (ballspercolumn - 1)) {
                            myStarColbuff = new LinearLayout(this);
                            myStarRow.addView(myStarColbuff, myBufferWidth, 1);
                        }

                        currentball = currentball + 1;
                    } else {
                        LinearLayout myStarEmptybuff = new LinearLayout(this);
                        myStarRow.addView(myStarEmptybuff, myBallWidth, myBallWidth);
                        if (placeball < (ballspercolumn - 1)) {
                            myStarColbuff = new LinearLayout(this);
                            myStarRow.addView(myStarColbuff, myBufferWidth, 1);
                        }

                    }

                }
                secondBalls.addView(myStarRow, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                secondBalls.addView(myStarRowbuff, 1, myBufferWidth);

            }

        } else {
            secondBalls.setVisibility(View.GONE);
        }

        // The new grid starts with zero counts, so verifyballs shows the full message; loadBalls
        // then restores the saved picks.
        verifyballs();

    }


    /**
     * Shows the results for the balls the user chose
     */
    private void runChecker() {

        showResults();
    }

    /**
     * Add the balls to the screen for ball selection I have to call this first
     * so that the balls exist before I start loading the ones to the screen
     */
    private void runChooser() {

        // addBalls must run first so that the containers loadBalls indexes into exist.
        addBalls();

        // add save balls back into the selectBallSet
        loadBalls();

    }

    /**
     * Loads the saved checker balls
     */
    private void loadBalls() {
        // Selection state is cleared before the saved balls are applied, so counts are not added
        // twice when the chooser is rebuilt.
        selectedBallArray.clear();
        numberofmainballs = 0;
        numberofstarballs = 0;
        mainBallsLocked = false;
        starBallsLocked = false;

        List<Ball> theSavedBalls = DB.fetchCheckerBall(0);

        for (Ball savedBall : theSavedBalls) {

            // A stored id of 1 means a primary ball and any other id a secondary one; the value is
            // the one-based ball number, so value 7 maps to index 6.
            switch (savedBall.id) {
                case 1:
                    mainBallArray.get(savedBall.value - 1).addloadBall();
                    break;
                default:
                    secondBallArray.get(savedBall.value - 1).addloadBall();
                    break;
            }
        }

    }


    /**
     * Show the results based on the selected ball set
     */
    @SuppressWarnings("deprecation")
    private void showResults() {


        canscroll = true;
        showncheckerrows = 0;

        checkerLayout.setVisibility(View.GONE);
        checkerResultsLayout.setVisibility(View.VISIBLE);

        resultsBallSet.removeAllViews();
        resultsScroller.removeAllViews();

        // Width for Ball's set as a percent of its parent
        mypercent = 0.9f;

        // The selected ball row uses 90% of the width in portrait and 40% in landscape.
        if (activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mypercent = 0.4f;
        }

        // Shows the current selection at the top of the results page.
        resultsBallSet.addView(new BallRow(this, "", selectedBallArray, mypercent, 0));

        // Init the scroll view loading code
        theScrollView = (ScrollView) findViewById(R.id.checkerresultscrollerview);
        theScrollView.scrollTo(0, 0);

        myscrolltrigger = (int) (screenHeight / 1.5f);

        // Reads every stored result for slot 0 at once; only the display is paged.
        theRc = DB.fetchCheckerResults(0);

        /**
         * To prepare myself for scrolling, show the first 18 results and
         * load more when the list is touched
         */
        int stopperrow = showncheckerrows + 18;
        // When fewer than 18 results exist, all are shown and canscroll is cleared so touches add
        // nothing more.
        if (stopperrow > theRc.size()) {
            stopperrow = theRc.size();
            canscroll = false;
        }

        // Result rows use 55% of the width in landscape, and addResults keeps this value; in
        // portrait they keep 90%.
        if (activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mypercent = 0.55f;
        }


        for (int chkrw = showncheckerrows; chkrw < stopperrow; chkrw++) {
            ResultContainer rc = theRc.get(chkrw);
            resultsScroller.addView(new CheckerBallRow(this, DateFunctions.formatMyDateShort(rc.date, this), mypercent,
                    rc.myBalls, chkrw, 0));
        }

        // Records how many rows are on screen, so addResults continues from the next index.
        showncheckerrows = stopperrow;


        theScrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Each finger lift while more results remain appends one batch.
                if (canscroll && event.getAction() == MotionEvent.ACTION_UP) {
                    addResults();

                }

                // Returning false lets the ScrollView still handle the touch and scroll.
                return false;
            }
        });

    }

    /**
     * scrollonTouch to load more dates when list is scrolled
     */
    private void addResults() {
        /**
         * To prepare myself for scrolling, add checkerrowgap more if I can
         */
        int stopperrow = showncheckerrows + checkerrowgap;
        if (stopperrow > theRc.size()) {
            stopperrow = theRc.size();
            canscroll = false;
        }

        for (int chkrw = showncheckerrows; chkrw < stopperrow; chkrw++) {
            ResultContainer rc = theRc.get(chkrw);
            resultsScroller.addView(
                    new CheckerBallRow(this, DateFunctions.formatMyDateShort(rc.date, this), mypercent,
                            rc.myBalls, chkrw, 0), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showncheckerrows = stopperrow;
    }

    @Override
    protected void onPause() {
        // The page is saved in a static setting, which the field initializer reads, so a new
        // instance opens on the same page.
        SettingsHandler.CURRENT_CHECKER_PAGE = CURRENT_PAGE;
        if (AnalyticsTracker.trackit) {
            EasyTracker.getInstance().activityStop(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Language Fix
        Locale.setDefault(MyLanguage.currentLanguage.myLocale);
        Configuration config = new Configuration();
        config.locale = MyLanguage.currentLanguage.myLocale;
        getBaseContext()
                .getResources()
                .updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

        // The listener is reattached on each resume, since another activity may have set the
        // shared back button.
        initBackButton();

        if (AnalyticsTracker.trackit) {
            EasyTracker.getInstance().activityStart(this);
        }
        // Rebuilds the current page on every resume, reloading saved balls or results from DB.
        initpage();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AnalyticsTracker.trackit) {
            EasyTracker.getInstance().activityStart(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AnalyticsTracker.trackit) {
            EasyTracker.getInstance().activityStop(this);
        }
    }
}
