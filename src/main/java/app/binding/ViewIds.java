/*
 * Holds one view id constant, assigned once in a static block.
 */
package app.binding;

public final class ViewIds {

    public static final int mainViewId;

    static {
        mainViewId = 2131298002;
    }

    private ViewIds() {}
}
