/*
 * Integer constants 0 through 5; VALUE_ZERO and VALUE_FIVE are assigned in the static block rather
 * than inline.
 */
package app.binding;

public class StatusCodes {
    public static final int VALUE_ZERO;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE;

    static {
        VALUE_FIVE = 5;
        VALUE_ZERO = 0;
    }
}
