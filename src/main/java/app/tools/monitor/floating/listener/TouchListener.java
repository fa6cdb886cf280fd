/*
 * Single-method callback that receives a MotionEvent.
 */
package app.tools.monitor.floating.listener;

import android.view.MotionEvent;

public interface TouchListener {

    void onTouch(MotionEvent event);

}
