package com.jalranix.containers;

import com.jalranix.common.Common;

import java.util.ArrayList;
import java.util.List;

public class ResultContainer {
    //~ Static Fields ......................................................

    public static List<ResultContainer> myBackgroundResults = new ArrayList<ResultContainer>();
    /**
     * Shared by all callers. The reference is final, so the list is only ever cleared or refilled,
     * never replaced.
     */
    public static final List<ResultContainer> myNewResults = new ArrayList<ResultContainer>();

    //~ Instance Fields ....................................................

    public final int            draw;
    public final int            lotto;
    public final String         date;
    public final int            ID;
    public final List<Ball>     myBalls      = new ArrayList<Ball>();
    public final List<Prize>    myPrizes     = new ArrayList<Prize>();
    public       List<Prize>    myTotals     = new ArrayList<Prize>();
    public final List<NonIntBall>  nonint       = new ArrayList<NonIntBall>();
    public Boolean isRollover                    = false;
    public long nextdrawdate;
    public long nextjackpot;
    public int machine = -1;
    public int ballset = -1;
    /**
     * This must be non-null, because isitactive unboxes it.
     */
    private final Boolean isActive;

    //~ Constructors .......................................................

    /**
     *
     * Constructor<br/>
     *
     * @param theID int<br/>
     * @param thedate String<br/>
     * @param thedraw int<br/>
     * @param active Boolean<br/>
     * @param thelotto int<br/>
     */
    public ResultContainer(final int theID,
                           final String thedate,
                           final int thedraw,
                           final Boolean active,
                           final int thelotto) {
        super();
        this.ID = theID;
        this.date = thedate;
        this.draw = thedraw;
        this.isActive = active;
        this.lotto = thelotto;
    }

    //~ Methods ............................................................

    /**
     * add a ball to the lottery result <br/>
     *
     * @param theid int ball type <br/>
     * @param thesort int the sort order <br/>
     * @param thevalue int the ballvalue to display, -100 for a non-integer ball <br/>
     * @param thenivalue String can be a value like a star <br/>
     */
    public void addBall(int theid,
                        int thesort,
                        int thevalue,
                        String thenivalue) {

        // -100 marks a non-integer ball. Such balls go to nonint with their string, and their sort
        // order is dropped. Every other value is stored as an int Ball.
        if (thevalue == -100)
            this.nonint.add( new NonIntBall( theid, thenivalue ) );
        else
            this.myBalls.add( new Ball( theid, thesort, thevalue ) );

    }

    /**
     * add a prize to the lottery result<br/>
     *
     * @param theid int prize type <br/>
     * @param thesort int the sort order <br/>
     * @param thevalue float the prize value to display <br/>
     * @param thealtvalue float alternative prize value <br/>
     * @param thewinners int the number of winners <br/>
     * @param thetotal float if available, the total prize value <br/>
     */
    public void addPrize(int theid,
                         int thesort,
                         float thevalue,
                         float thealtvalue,
                         int thewinners,
                         float thetotal) {

        this.myPrizes.add( new Prize( theid, thesort, thevalue, thealtvalue, thewinners,
                thetotal ) );

    }

    /** is this draw result flagged as active or not?

     * @return String "" if active, or "not " if not*/
    public String isitactive() {
        // The result is meant for inline messages. For example, "draw is " + isitactive() +
        // "active".
        return isActive ? "" : "not ";
    }

    public static void saveToDatabase() {
    }


    /** log the draw and list the results
     */
    public void listit() {

        Common.Logit("Result: "+this.draw+" - "+this.lotto+", M= "+machine+" B= "+ballset);
        for (final Ball bl: myBalls) {
            Common.Logit(bl.value+ ", " + bl.id + ", " + bl.sort);
        }
        for (final Prize bl: myPrizes) {
            Common.Logit(bl.value+ ", " + bl.id + ", " + bl.sort);
        }
    }


    /**
     * Every entry ends in a comma, for example "5(1),12(1),". With no balls the result is "".
     */
    public String getResults() {
        String tmp="";
        for (final Ball bl: myBalls) {
            tmp += bl.value+ "(" + bl.id + "),";
        }
        return tmp;
    }

    /**
     * The jackpot is the first prize with sort 1. If there is no such prize, this returns 0.
     */
    public float getJackpot() {
        for ( final Prize pZ : myPrizes ) {
            if ( pZ.sort == 1 ) {
                return pZ.value;
            }
        }
        return 0;
    }


    /**
     * Uses the same sort 1 rule as getJackpot, and returns 0 when no such prize exists.
     */
    public int getWinners() {
        for ( final Prize pZ : myPrizes ) {
            if ( pZ.sort == 1 ) {
                return pZ.winners;
            }
        }

        return 0;
    }

}
