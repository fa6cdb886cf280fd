/*
 * Integer player state constants; their numeric values do not follow the letter order.
 */
package app.cache;

public class PlayerStateCodes {
    public static final int STATE_A = 2;
    public static final int STATE_B = 1;
    public static final int STATE_C = 5;
    public static final int STATE_D = 0;
    public static final int STATE_E = 3;
    public static final int STATE_F = 4;
}
