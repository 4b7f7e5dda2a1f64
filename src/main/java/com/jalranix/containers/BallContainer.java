/*
 * Shows one lottery number as a fixed-size round ball: a vertical LinearLayout holding a centred
 * bold TextView, whose background drawable and text colour are picked from two parallel
 * three-entry arrays (index 0 highlighted, 1 grey, 2 locked). setball builds the view once in the
 * constructor, and afterwards every state change just swaps the drawable and colour by index. On
 * page 1 a click toggles the ball's selection and reports it to CheckerActivity's static handlers.
 * lockBall, unlockBall and resetBall change whether clicks have any effect, and lockBall and
 * unlockBall leave selected balls untouched.
 */
package com.jalranix.containers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.jalratia.eurojackpot.CheckerActivity;
import net.jalratia.eurojackpot.R;

public class BallContainer
    extends LinearLayout {
    //~ Static Fields ......................................................

    public static List<BallContainer> animatedBalls =
        new ArrayList<BallContainer>();
    public static List<BallContainer> removeBalls =
        new ArrayList<BallContainer>();

    //~ Instance Fields ....................................................

    public final int   ballvalue;

    public final int   balltype;
    public int         graphic;

    public boolean     namesareon = false;

    public LinearLayout leftPad;
    public LinearLayout rightPad;

    public int         leftPadding;

    public int         rightPadding;

    private final float aspect             = 1f;
    private int         ballwidth;

    private int         ballheight;

    private Context     theContext;

    private int         page;
    private float       scale;
    private float       fontsize;
    private TextView    theText;

    private boolean     clickable          = false;

    private boolean     selected           = false;

    public boolean      isleftball         = false;

    public boolean      isrightball        = false;

    public int          theCount           = 0;

    private int         multiplier         = -1;

    /**
     * Drawable ids indexed by state: 0 highlighted or selected, 1 grey or unselected, 2 locked;
     * setball fills it and may switch it to the euro variants.
     */
    private final int[] ballgfx            = new int[3];

    /**
     * Text colours use the same indices as ballgfx, so each state always pairs one drawable with
     * one colour.
     */
    private final int[] textcolour         = new int[3];

    private final int   BLOO               = Color.argb(255, 0, 0, 255);

    private float       thereduction;

    private Timer       ballTimer;

    private TimerTask   balltimerTask;

    //~ Constructors .......................................................

    /**

     * Constructor<br/>

     *

     * @param theCtx Context<br/>

     * @param value int<br/>

     * @param type int<br/>

     * @param width int<br/>

     * @param thepage int<br/>

     */
    public BallContainer(Context theCtx,
                         int value,
                         int type,
                         int width,
                         int thepage) {
        super(theCtx);

        theContext = theCtx;
        page = thepage;
        ballvalue = value;
        balltype = type;
        ballwidth = width;
        // Because aspect is 1 the ball is square, e.g. width 80 gives height 80.
        ballheight = (int) (ballwidth * aspect);
        setball();
        setClicks();
    }

    /**

     * Constructor<br/>

     *

     * @param theCtx Context<br/>

     * @param value int<br/>

     * @param type int<br/>

     * @param width int<br/>

     * @param thepage int<br/>

     * @param selectable boolean<br>

     */
    public BallContainer(Context theCtx,
                         int value,
                         int type,
                         int width,
                         int thepage,
                         boolean selectable) {
        super(theCtx);

        theContext = theCtx;
        page = thepage;
        ballvalue = value;
        balltype = type;
        ballwidth = width;
        ballheight = (int) (ballwidth * aspect);
        // Only this constructor can start a ball as clickable; with the other one clicks do
        // nothing until unlockBall or resetBall sets the flag.
        this.clickable = selectable;
        setball();
        setClicks();
    }

    /**
     * The listener is always attached and checks clickable at click time, so lockBall and
     * unlockBall can switch clicks off and on without registering it again.
     */
    private void setClicks() {
        this.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (clickable) {
                    addBall();
                }
            }
        });
    }

    /**
     * The flag flips on every call, but the look changes and CheckerActivity is told only on page
     * 1; on other pages the selection changes silently.
     */
    void addBall() {
        selected = !selected;

        if (selected) {

            if (page == 1) {
                setBackgroundResource(ballgfx[0]);
                theText.setTextColor(textcolour[0]);
                CheckerActivity.selectedball(this);
            }
        }
        else {

            if (page == 1) {
                setBackgroundResource(ballgfx[1]);
                theText.setTextColor(textcolour[1]);
                CheckerActivity.deselectedball(this);

            }
        }
    }

    /**
     * Unlike addBall this does not toggle and ignores the page, so calling it twice still leaves
     * the ball selected, and CheckerActivity hears of it through selectloadball.
     */
    public void addloadBall() {
        selected = true;
        setBackgroundResource(ballgfx[0]);
        theText.setTextColor(textcolour[0]);
        CheckerActivity.selectloadball(this);
    }

    private void setball() {

        setGravity(android.view.Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        theText = new TextView(theContext);

        scale = theContext.getResources().getDisplayMetrics().density;
        // TextView.setTextSize(float) takes sp, so half the pixel height is divided by density;
        // e.g. height 90 and density 1.5 give 45/1.5 = 30 sp, about 45 px at normal font scale.
        // Note that ballheight / 2 is integer division.
        fontsize = ((ballheight / 2) / scale);
        theText.setTextSize(fontsize);

        theText.setText(Integer.toString(ballvalue));

        textcolour[0] = Color.WHITE;
        textcolour[1] = Color.BLACK;
        textcolour[2] = Color.BLACK;

        ballgfx[0] = R.drawable.ball_eurojackpot;
        ballgfx[1] = R.drawable.ball_grey;
        ballgfx[2] = R.drawable.ball_checker;

        // Types 0 and 1 share the standard drawables, and any type above 1 uses the euro set in
        // all three states.
        if (balltype > 1) {
            ballgfx[0] = R.drawable.ball_eurojackpot_euro;
            ballgfx[1] = R.drawable.ball_grey_euro;
            ballgfx[2] = R.drawable.ball_checker_euro;
        }

        // On the first page, we want balls to start as GREYs (unselected)

        if (page == 1) {
            setBackgroundResource(ballgfx[1]);
            theText.setTextColor(textcolour[1]);
        } else // other pages start with eurojackpot
        {
            setBackgroundResource(ballgfx[0]);
            theText.setTextColor(textcolour[0]);
        }

        theText.setGravity(android.view.Gravity.CENTER);
        theText.setTypeface(null, Typeface.BOLD);

        // The text fills the whole ball, so centred gravity puts the number in the middle of the
        // background.
        addView(theText, ballwidth, ballheight);

        LinearLayout.LayoutParams therowparams =
        new LinearLayout.LayoutParams(ballwidth, ballheight);

        setLayoutParams(therowparams);
    }

    /**
     * Changes only the look to grey; selected and clickable keep their values.
     */
    public void settounmatched() {
        setBackgroundResource(ballgfx[1]);
        theText.setTextColor(textcolour[1]);
    }

    public void lockBall() {

        // A selected ball is left highlighted and clickable, so the user can still deselect it
        // while the others are locked.
        if (!selected) {
            this.clickable = false;
            setBackgroundResource(ballgfx[2]);
            theText.setTextColor(textcolour[2]);
        }
    }

    public void unlockBall() {
        if (!selected) {
            this.clickable = true;
            setBackgroundResource(ballgfx[1]);
            theText.setTextColor(textcolour[1]);
        }
    }

    /**
     * Unlike unlockBall this also clears a selection, but CheckerActivity is not told.
     */
    public void resetBall() {
        this.clickable = true;
        selected = false;
        setBackgroundResource(ballgfx[1]);
        theText.setTextColor(textcolour[1]);
    }

}
