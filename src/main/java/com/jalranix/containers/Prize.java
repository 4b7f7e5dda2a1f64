/*
 * Holds one prize tier of a draw (tier id, sort order, amount, winner count, total) and formats it
 * for display. formattedvalue and formattedwinners build euro and grouped-count strings, and
 * getarow assembles a three-column row of tier name, converted amount and winners.
 */
package com.jalranix.containers;

import android.content.Context;

import com.jalranix.common.Prizes;

import java.text.DecimalFormat;

import net.jalratia.eurojackpot.R;

public class Prize {
    //~ Instance Fields ....................................................

    public final int         id;

    public final int         sort;

    public final float         value;

    public final int        winners;

    private final float       altvalue;

    public final float         total;

    //~ Constructors .......................................................

    /**

     * Constructor <br/>

     *

     * @param theid int <br/>

     * @param thesort int <br/>

     * @param thevalue float <br/>

     * @param thealtvalue float <br/>

     * @param thewinners int <br/>

     * @param thetotal float <br/>

     */
    public Prize(int theid,
                 int thesort,
                 float thevalue,
                 float thealtvalue,
                 int thewinners,
                 float thetotal) {
        super();

        this.id = theid;
        this.sort = thesort;
        this.value = thevalue;
        this.altvalue = thealtvalue;
        this.winners = thewinners;
        this.total = thetotal;

    }

    //~ Methods ............................................................

    public String formattedvalue() {
        String output;

        // Amounts under 1000 keep cents and larger ones drop them, e.g. 12.5 gives "€12.50" and
        // 1234567 gives "€1,234,567".
        if (value < 1000) {
            DecimalFormat myFormatter = new DecimalFormat("#,###.00");
            output = "\u20ac" + myFormatter.format(value);
        } else {
            DecimalFormat myFormatter = new DecimalFormat("#,###");
            output = "\u20ac" + myFormatter.format(value);
        }

        // Checked after formatting, so it overrides either branch and a zero prize shows "-".
        if (value == 0)
            output = "-";

        return output;
    }

    public String formattedwinners() {
        // %,d groups digits by the default locale, e.g. 1234 becomes "1,234" in English.
        return String.format("%,d", winners);
    }


    public String[] getarow(Context theC, int theLotto) {
        String theV = Prizes.ConvertCurrency( value );
        // A zero amount shows the localized no-winners message instead of a converted zero.
        if ( value == 0 ) theV = theC.getResources().getString(R.string.msg_no_winners);
        String[] returner = {
                Prizes.GimmieThePrize(id, theC),
                theV,
                this.formattedwinners()
        };

        return returner;
    }

}
