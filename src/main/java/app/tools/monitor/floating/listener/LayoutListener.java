/*
 * Single-method callback for a layout event, taking no arguments and returning nothing.
 */
package app.tools.monitor.floating.listener;

public interface LayoutListener {

    void onLayout();

}
