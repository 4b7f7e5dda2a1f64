package com.jalranix.containers;

/**
 * A result ball whose value is text rather than a number. ResultContainer stores the ball type as
 * id.
 */
public class NonIntBall {
    //~ Instance Fields ....................................................



    public final int    id;

    public final String value;

    //~ Constructors .......................................................

    /**

     * Constructor <br/>

     *

     * @param myType int <br/>

     * @param myValue String <br/>

     */
    public NonIntBall(int myType,
                      String myValue) {
        super();
        this.value = myValue;
        this.id = myType;
    }

}
