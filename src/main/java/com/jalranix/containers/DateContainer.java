package com.jalranix.containers;

/**
 * Holds one date split into three strings. Note that the constructor takes day, date, month, which
 * is not the field order.
 */
public class DateContainer {

    //~ Instance Fields ....................................................

    public final String xdate;

    public final String xday;

    public final String xmonth;

    //~ Constructors .......................................................

    /**

     * Constructor <br/>

     *

     * @param dday String <br/>

     * @param dDate String <br/>

     * @param dMonth String <br/>

     */
    public DateContainer(String dday,
                         String dDate,
                         String dMonth) {
        super();

        this.xdate = dDate;
        this.xday = dday;
        this.xmonth = dMonth;

    }

}
