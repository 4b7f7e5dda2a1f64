package com.jalranix.containers;

/**
 * Immutable ball in a draw result. ResultContainer passes the ball type as id and the display
 * number as value.
 */
public class Ball {
    //~ Instance Fields ....................................................



    public final int id;

    /**
     * Sort order of the ball within its result.
     */
    public final int sort;

    public final int value;

    //~ Constructors .......................................................

    /** Constructor <br/>

     *

     * @param theid int <br/>

     * @param thesort int <br/>

     * @param thevalue int <br/>

     */
    public Ball(int theid,
                int thesort,
                int thevalue) {
        super();

        this.id = theid;
        this.sort = thesort;
        this.value = thevalue;
    }


}
