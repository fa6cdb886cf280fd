/*
 * Adds a full-size OverlayView on top of the current activity's content view and removes it on
 * dismiss or when that activity is destroyed. show takes the window from the static windowRef when
 * one was set, and otherwise the activity's own window. It then registers a lifecycle listener and
 * reports through OverlayCallback.onShow. release undoes this once: it calls onDismiss, removes
 * the view and unregisters the listener.
 */
package com.kwad.components.core.overlay;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityCallbackManager;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper2;
import com.ooo.ooOo.O.OO;

import java.lang.ref.WeakReference;

public final class ActivityOverlay implements Dismissable {
    /**
     * Optional window override shared by all overlays. It is held weakly so that it does not keep
     * the window alive.
     */
    private static WeakReference<Window> windowRef;
    private OverlayView overlayView;
    private ViewGroup contentParent;
    private OverlayCallback callback;
    /**
     * Guards release so that the callback, the view removal and the unregistering happen at most
     * once.
     */
    private boolean released;
    /**
     * Weak so that the overlay does not keep a destroyed activity alive. lifecycleListener
     * compares destroyed activities against it.
     */
    private WeakReference<Activity> activityRef;
    private void release() {
            if (released) {
                  return;
         }
      released = true;
                // callback is the one passed to show, so release expects show to have set it.
                callback.onDismiss();
          if (contentParent != null && overlayView != null) {
                  contentParent.removeView(overlayView);
               }
               ActivityCallbackManager.getInstance().removeListener(lifecycleListener);
}
   public static void clearWindowRef() {
        if (windowRef != null) {
               windowRef.clear();
         }
        windowRef = null;
     }
@Override
  public final void dismiss() {
          release();
       }
       public static void setWindowRef(Window window) {
     windowRef = new WeakReference<>(window);
 }
    public final boolean show(AdTemplate adTemplate, OverlayCallback callback) {
            try {
               this.callback = callback;
               Activity activity = ActivityCallbackManager.getInstance().getCurrentActivity();
          // Without a live activity nothing is added and show returns false.
          if (activity == null || activity.isFinishing()) {
                    Logger2.d(OO.ooO0O0OO(new byte[]{}, 144), OO.ooO0O0OO
                         (new byte[]{}, 123) + activity);
                          return false;
                      }
                Window window;
                if (windowRef != null) {
                        window = windowRef.get();
                    } else {
                        window = activity.getWindow();
                     }
                  View rootView = window.getDecorView();
                View contentView = rootView.findViewById(android.R.id.content);
// Only a ViewGroup can take the overlay as a child. Otherwise show returns false before
// registering anything.
if (!(contentView instanceof ViewGroup)) {
                        return false;
                 }
                 // Stored before the listener is added so that onActivityDestroyed can compare
                 // against it.
                 activityRef = new WeakReference<>(activity);
Context context = ContextHelper2.wrapContextIfNeed(activity);
                 overlayView = new OverlayView(context, adTemplate, this);
                       // activity确实存在，弹窗需要添加到content下面
                      ActivityCallbackManager.getInstance().addListener(lifecycleListener);
                      contentParent = (ViewGroup) contentView;
                 ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT);
                 // MATCH_PARENT in both directions makes the overlay cover the whole content area.
                 contentParent.addView(overlayView, params);
                         callback.onShow();
                          return true;
                   } catch (Throwable t) {
                        // Any failure, including one while adding the view, is logged and reported
                        // as false.
                        Logger2.d(OO.ooO0O0OO(new byte[]{}, 79), ooO0O0OO.ooO0O0OO
                                  (new byte[]{}, 40) + t);
                          Logger2.printStackTrace(t);
                  return false;
            }
  }
     private final LifecycleListener<Activity> lifecycleListener = new ActivityCallback() {
              @Override
              public final void onDestroyed(Object obj) {
                    // Forwards the untyped lifecycle callback to the typed one below.
                    onActivityDestroyed((Activity) obj);
                 }
          @Override
           public final void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
           // Unregisters when any activity is destroyed, but releases only when it is the activity
           // the overlay was shown in.
           ActivityCallbackManager.getInstance().removeListener(this);
    if (activity.equals(activityRef.get())) {
                        release();
                 }
             }
         };
}
