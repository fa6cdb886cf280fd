/*
 * Turns the SDK lifecycle tracker's activity callbacks into a one-shot notification for a
 * Listener. register installs an anonymous callbacks object as the tracker's delegate. Created,
 * started, resumed, stopped and destroyed each clear that delegate through the static unregister
 * before calling the listener. Paused only records the activity, so a following stop can report
 * whether the same activity stopped. Nothing is installed when the listener or tracker is null.
 */
package com.bytedance.sdk.openadsdk.core.report;

import app.codec.text.strings.decoder.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.strings.codec.text.TextDecoder;

import java.lang.ref.WeakReference;

public class LifecycleWatcher {
   public void register(LifecycleWatcher.Listener listener) {
      if(listener != null) {
         ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
         if(tracker != null) {
            tracker.setLifecycleDelegate(new Application.ActivityLifecycleCallbacks() {
               // Held weakly so the remembered activity can still be garbage collected; replaced
               // on every pause.
               private WeakReference<Object> pausedActivity;

               @Override
               public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle savedInstanceState) {
                  // Clears the delegate before notifying, so the tracker's delegate is already
                  // null when the listener runs.
                  LifecycleWatcher.unregister(LifecycleWatcher.this);
                  listener.onEvent(TextDecoder.decode(new byte[]{}, 162));
               }

               @Override
               public void onActivityStarted(@ForbidWrapParam Activity activity) {
                  LifecycleWatcher.unregister(LifecycleWatcher.this);
                  listener.onEvent(StringDecoder.decode(new byte[]{}, 149));
               }

               @Override
               public void onActivityResumed(@ForbidWrapParam Activity activity) {
                  LifecycleWatcher.unregister(LifecycleWatcher.this);
                  listener.onResume();
               }

               @Override
               public void onActivityPaused(@ForbidWrapParam Activity activity) {
                  // Does not unregister, so the delegate stays in place to see the stop that
                  // follows and compare it against this activity.
                  this.pausedActivity = new WeakReference<>(activity);
               }

               @Override
               public void onActivityStopped(@ForbidWrapParam Activity activity) {
                  LifecycleWatcher.unregister(LifecycleWatcher.this);
                  // Passes true only when the stopped activity is the same object as the last
                  // paused one and that one is still reachable; with no earlier pause it passes
                  // false.
                  listener.onVisibilityChanged(this.isSameActivity(activity));
               }

               @Override
               public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle outState) {
               }

               @Override
               public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
                  LifecycleWatcher.unregister(LifecycleWatcher.this);
                  listener.onEvent(StringDecoder.decode(new byte[]{}, 193));
               }

               // Whether the given activity is the one that was paused last
               private boolean isSameActivity(@ForbidWrapParam Activity activity) {
                  if(activity == null) {
                     return false;
                  } else {
                     // Compares by identity; if the weak reference was cleared, get returns null,
                     // which cannot equal the non-null activity, so the result is false.
                     return this.pausedActivity == null?false:activity == this.pausedActivity.get();
                  }
               }
            });
         }
      }
   }

   /**
    * Clears whatever delegate the tracker holds, whichever watcher is passed; service must be
    * non-null or this throws NullPointerException.
    */
   public static void unregister(LifecycleWatcher service) {
      service.unregisterCallback();
   }

   private void unregisterCallback() {
      ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
      if(tracker != null) {
         // Setting null removes the delegate; with no tracker there is nothing to clear.
         tracker.setLifecycleDelegate((Application.ActivityLifecycleCallbacks)null);
      }
   }

   public interface Listener {
      void onResume();

      void onEvent(String event);

      void onVisibilityChanged(boolean sameActivity);
   }
}
