/*
 * Handler for a view's attach, detach, touch and long-press events, plus a dismiss call that takes
 * no view.
 */
package app.tools.monitor.floating.listener;

import android.view.MotionEvent;
import android.view.View;

public interface ViewActionHandler {

    void onViewAttached(View v);

    void onViewDetached(View v);

    void onViewTouched(View v, MotionEvent event);

    void onViewLongPressed(View v);

    void dismiss();
}
