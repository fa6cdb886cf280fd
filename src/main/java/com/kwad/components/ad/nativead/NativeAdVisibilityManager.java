/*
 * A singleton routes device shake and rotation events to the native ad views and callbacks
 * registered with it. The first registerView records the real screen height and starts one
 * ShakeDetector. Each shake then notifies exactly one registered view, the visible one whose top
 * or bottom edge lies nearest the screen's vertical center, and calls enable() on the detector
 * again 500 ms later. registerRotate starts one RotationTracker on first use and only updates its
 * RotateInfo afterwards; each rotation result goes to the first registered callback. Both
 * registries are CopyOnWriteArrayList, so sensor callbacks can iterate them while items are added
 * or removed.
 */
package com.kwad.components.ad.nativead;

import app.codec.strings.text.decoder.StringDecoder;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.guard.strings.codec.TextDecoder;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.RotationCallback;
import com.kwad.sdk.core.sensor.RotationTracker;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.utils.SafeRunnable;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.VisibilityUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeAdVisibilityManager {
    /**
     * Shared by every caller of isIntervalPassed and only touched under the class lock.
     */
    private static long lastCallTime;
    private ShakeDetector sensorDetector;
    private RotationTracker rotateDetector;
    private CopyOnWriteArrayList<ViewItem> viewItems = new CopyOnWriteArrayList<>();
    /**
     * Read once, at the registerView call that starts the shake detector, and never refreshed.
     */
    private int viewportHeight;
    private CopyOnWriteArrayList<RotateItem> rotateItems = new CopyOnWriteArrayList<>();

    // Notifies the registered view whose edge is closest to the vertical center of the screen.
    private void dispatchToMostCentralView(double d) {
        CopyOnWriteArrayList<ViewItem> items = this.viewItems;
        // The configured ratio becomes a whole percent, e.g. 0.5 gives 50; views showing less than
        // that are skipped.
        int visiblePercent = (int) (ConfigHosts.getVisibleRatio() * 100.0f);
        ViewItem tiedItem = null;
        ViewItem closestItem = null;
        if (!items.isEmpty()) {
            Iterator<ViewItem> it = items.iterator();
            int minDistance = Integer.MAX_VALUE;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ViewItem next = it.next();
                WeakReference viewRef = ViewItem.getViewRef(next);
                if (viewRef != null) {
                    Rect rect = new Rect();
                    // Views with no on-screen area or below the visibility percent take no part in
                    // the choice.
                    if (!((View) viewRef.get()).getGlobalVisibleRect(rect) || !VisibilityUtils.isViewVisible((View) viewRef.get(), visiblePercent)) {
                        continue;
                    }
                    // Distance from the center to the nearer edge: with viewportHeight 2000
                    // (center 1000), a view spanning 900 to 1400 scores min(100, 400) = 100.
                    int distance = Math.min(Math.abs(rect.top - (this.viewportHeight / 2)), Math.abs(rect.bottom - (this.viewportHeight / 2)));
                    // A strictly smaller distance takes the lead; an equal one records the later
                    // item as the tie candidate.
                    if (distance < minDistance) {
                        closestItem = next;
                        minDistance = distance;
                    } else if (distance == minDistance) {
                        tiedItem = next;
                    }
                }
            }
            if (closestItem != null) {
                // On a tie the view with the greater top wins: centre 1000, A spanning 800 to 1600
                // and B starting at 1200 both score 200, A's top 800 is smaller, so B is notified.
                if (tiedItem != null) {
                    Rect closestRect = new Rect();
                    ((View) ViewItem.getViewRef(closestItem).get()).getGlobalVisibleRect(closestRect);
                    Rect tiedRect = new Rect();
                    ((View) ViewItem.getViewRef(tiedItem).get()).getGlobalVisibleRect(tiedRect);
                    if (closestRect.top < tiedRect.top) {
                        closestItem = tiedItem;
                    }
                }
                // Only the chosen view's callback receives the shake value; the others get nothing
                // for this shake.
                ViewItem.getListener(closestItem).onVisibilityChanged(d);
            }
        }
    }

    private void initSensor(float f, Context context) {
        this.sensorDetector = new ShakeDetector(f);
        // The view list is replaced whenever the detector is created; registerView adds its item
        // after this call, so the view that triggered creation is kept.
        this.viewItems = new CopyOnWriteArrayList<>();
        ShakeDetector shakeDetector = this.sensorDetector;
        ShakeCallback shakeCallback = new ShakeCallback() {
            @Override
            public final void onShake(double d) {
                if (NativeAdVisibilityManager.this.viewItems != null) {
                    NativeAdVisibilityManager.this.dispatchToMostCentralView(d);
                    // Runs enable() on the detector half a second after each shake has been
                    // dispatched.
                    ThreadUtils.runOnUiThreadDelay(new SafeRunnable() {
                        @Override
                        public final void doTask() {
                            Logger2.d(TextDecoder.decode(new byte[0], 32), TextDecoder.decode(new byte[0], 26));
                            NativeAdVisibilityManager.this.sensorDetector.enable();
                        }
                    }, null, 500L);
                }
            }

            @Override
            public final void onShakeStart() {
            }
        };
        shakeDetector.setShakeCallback(shakeCallback);
        // The same threshold is given both to the constructor and to setThreshold before the
        // detector starts listening.
        this.sensorDetector.setThreshold(f);
        this.sensorDetector.start(context);
    }

    private void initRotateSensor(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        this.rotateDetector = new RotationTracker(rotateInfo);
        this.rotateDetector.setRotationCallback(new RotationCallback() {
            @Override
            public final void onRotationStart() {
            }

            // Only the first registered item with a callback is notified.
            @Override
            public final void onRotationResult(String str) {
                if (NativeAdVisibilityManager.this.rotateItems != null) {
                    Iterator it = NativeAdVisibilityManager.this.rotateItems.iterator();
                    while (it.hasNext()) {
                        RotateItem rotateItem = (RotateItem) it.next();
                        if (rotateItem != null && RotateItem.getCallback(rotateItem) != null) {
                            RotateItem.getCallback(rotateItem).onRotate(str);
                            return;
                        }
                    }
                }
            }
        });
        this.rotateDetector.start(context);
    }

    /**
     * Stops the tracker but keeps it, so resumeRotation can restart it with the same RotateInfo;
     * any Throwable is reported instead of thrown.
     */
    public final void pauseRotation(Context context) {
        try {
            if (this.rotateDetector != null) {
                this.rotateDetector.stop(context);
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public final void resumeRotation(Context context) {
        try {
            if (this.rotateDetector != null) {
                this.rotateDetector.start(context);
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public interface RotateCallback {
        void onRotate(String str);
    }

    public interface VisibilityCallback {
        void onVisibilityChanged(double d);
    }

    /**
     * Holds the instance in a nested class, so it is created when getInstance is first called.
     */
    public static final class Holder {
        private static final NativeAdVisibilityManager instance = new NativeAdVisibilityManager();

        public static NativeAdVisibilityManager getInstance() {
            return instance;
        }
    }

    /**
     * Holds the view weakly, so registration alone does not keep the view in memory.
     */
    public static final class ViewItem {
        private final VisibilityCallback mListener;
        private final WeakReference<View> mViewRef;

        public ViewItem(VisibilityCallback visibilityCallback, View view) {
            this.mViewRef = new WeakReference<>(view);
            this.mListener = visibilityCallback;
        }

        public static VisibilityCallback getListener(ViewItem viewItem) {
            return viewItem.mListener;
        }

        public static WeakReference getViewRef(ViewItem viewItem) {
            return viewItem.mViewRef;
        }
    }

    public static final class RotateItem {
        private Context mContext;
        private RotateCallback mCallback;

        public RotateItem(RotateCallback rotateCallback, Context context) {
            this.mCallback = rotateCallback;
            this.mContext = context;
        }

        public static RotateCallback getCallback(RotateItem rotateItem) {
            return rotateItem.mCallback;
        }
    }

    public static NativeAdVisibilityManager getInstance() {
        return Holder.getInstance();
    }

    // Returns true at most once per 500 ms.
    public static synchronized boolean isIntervalPassed() {
        boolean allowed;
        synchronized (NativeAdVisibilityManager.class) {
            // The gap must exceed 500 ms and rejected calls do not move lastCallTime: after a true
            // at 10000, 10400 gives false and 10501 gives true.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - lastCallTime > 500) {
                lastCallTime = elapsedRealtime;
                allowed = true;
            } else {
                allowed = false;
            }
        }
        return allowed;
    }

    /**
     * A null view or context is ignored; only the call that creates the detector uses f, so later
     * thresholds are not applied.
     */
    public final void registerView(float f, View view, VisibilityCallback visibilityCallback) {
        if (view == null || view.getContext() == null) {
            return;
        }
        if (this.sensorDetector == null) {
            this.viewportHeight = ViewUtils.getRealScreenHeight(view.getContext());
            initSensor(f, view.getContext());
        }
        this.viewItems.add(new ViewItem(visibilityCallback, view));
    }

    /**
     * Matches by reference and removes every item holding that callback; removing during iteration
     * works because the iterator walks a snapshot.
     */
    public final void unregisterView(VisibilityCallback visibilityCallback) {
        Iterator<ViewItem> it = this.viewItems.iterator();
        while (it.hasNext()) {
            ViewItem next = it.next();
            if (ViewItem.getListener(next) == visibilityCallback) {
                this.viewItems.remove(next);
            }
        }
        Logger2.d(StringDecoder.decode(new byte[0], 74), StringDecoder.decode(new byte[0], 3) + this.viewItems.size());
    }

    /**
     * Later registrations replace the tracker's RotateInfo for all registered callbacks instead of
     * creating another tracker.
     */
    public final void registerRotate(AdMatrixInfo.RotateInfo rotateInfo, Context context, RotateCallback rotateCallback) {
        RotationTracker rotationTracker = this.rotateDetector;
        if (rotationTracker == null) {
            initRotateSensor(rotateInfo, context);
        } else {
            rotationTracker.updateRotateInfo(rotateInfo);
        }
        this.rotateItems.add(new RotateItem(rotateCallback, context));
    }

    /**
     * Removes every item whose callback is the same object; null entries are skipped.
     */
    public final void unregisterRotate(RotateCallback rotateCallback) {
        Iterator<RotateItem> it = this.rotateItems.iterator();
        while (it.hasNext()) {
            RotateItem next = it.next();
            if (next != null && RotateItem.getCallback(next) == rotateCallback) {
                this.rotateItems.remove(next);
            }
        }
        Logger2.d(TextDecoder.decode(new byte[0], 105), TextDecoder.decode(new byte[0], 3) + this.rotateItems.size());
    }
}
