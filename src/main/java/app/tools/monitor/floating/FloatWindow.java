/*
 * Puts the view held in the params into a panel window over an activity and takes it out again,
 * keeping params.isVisible in step. stop only acts after init has set the window manager and the
 * added flag, and the params' listener hears of each attach and dismissal.
 */
package app.tools.monitor.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import ad.floating.FloatAdParams;

/** A view floating over the activity in its own window, placed and shown as its params say. */
public class FloatWindow {
    private final Context context;
    private final FloatAdParams params;
    /**
     * Null until init reaches an activity; stop does nothing while it is null.
     */
    private WindowManager windowManager;
    /**
     * True only between a successful addView and stop, so a second stop, or a stop after a failed
     * add, removes nothing.
     */
    private boolean added;

    public FloatWindow(Context context, FloatAdParams params) {
        this.context = context;
        this.params = params;
    }

    public FloatAdParams getParams() {
        return params;
    }

    /** Adds the view to an application-panel window over the activity. */
    public void init() {
        // With no view or a non-activity context nothing is added, so later stop calls do nothing.
        if (params.view == null || !(context instanceof Activity)) {
            return;
        }
        windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = params.x;
        // A negative y is clamped to 0 at the top, so -40 becomes 0; x is passed through
        // unchecked.
        lp.y = params.y < 0 ? 0 : params.y;
        try {
            windowManager.addView(params.view, lp);
            added = true;
            params.isVisible = true;
            if (params.listener != null) {
                params.listener.onViewAttached(params.view);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void setVisibility(int visibility) {
        if (params.view != null) {
            params.view.setVisibility(visibility);
            params.isVisible = visibility == View.VISIBLE;
        }
    }

    public void setVisibilityFlag(int visibility) {
        setVisibility(visibility);
    }

    /** Takes the view out of its window. */
    public void stop() {
        if (added && windowManager != null) {
            windowManager.removeViewImmediate(params.view);
            added = false;
            params.isVisible = false;
            if (params.listener != null) {
                params.listener.dismiss();
            }
        }
    }
}
