/*
 * Base for ad objects that build a delegate of type T asynchronously. loadAd and loadAdWithExtra
 * validate their input and call startLoad. startLoad checks its preconditions, then fetches the
 * POFactory on the a.g executor and posts back to the main thread. There the subclass's
 * createDelegate builds adDelegate, followed by onDelegateReady or a failure. notifyError
 * guarantees onLoadFailed runs on the main thread. The load flags are volatile because posted
 * runnables set them and checkLoaded and isReady read them.
 */
package com.qq.e.ads;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ooo.ooOo.O.OO;
import com.qq.e.comm.managers.a;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractAD<T> {
    /**
     * Shared by every instance and flipped only once: the first checkLoaded call made on a
     * not-yet-loaded instance starts that instance's timer, and no instance starts one afterwards.
     */
    public static final AtomicBoolean firstRequest = new AtomicBoolean(true);
    public T adDelegate;
    public volatile boolean loaded = false;
    public volatile boolean loading = false;
    public volatile boolean requested;
    /**
     * -1 means untimed; reportLoadTime ignores values that are not positive.
     */
    public volatile long loadStartTime = -1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stores the elapsed milliseconds since loadStartTime in the global settings; for example, a
     * start of 10000 and a current time of 10350 records 350. Errors from putOpt are swallowed so
     * that timing cannot interrupt delegate delivery.
     */
    public static void reportLoadTime(AbstractAD ad) {
        if (ad.loadStartTime > 0) {
            try {
                GlobalSetting.getSettings().putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 201), SystemClock.elapsedRealtime() - ad.loadStartTime);
            } catch (Throwable throwable) {
                //unused
            }
        }

    }

    /**
     * A null context or empty id fails with 2001 through notifyError instead of starting a load; a
     * valid call passes an empty extra.
     */
    public final void loadAd(final Context context, final String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            this.startLoad(context, id, "");
        } else {
            GDTLogger.e(ooO0O0OO.ooO0O0OO(new byte[]{}, 77));
            this.notifyError(2001);
        }
    }

    public final boolean checkLoaded() {
        // only the first check across all instances starts the load timer
        if (!this.loaded && firstRequest.compareAndSet(true, false)) {
            this.loadStartTime = SystemClock.elapsedRealtime();
        }

        return this.loaded;
    }

    public final void startLoad(final Context context, final String id, final String extra) {
        // requested is set even when a check below fails, whereas loading is set only after both
        // checks pass. The failure codes are 2003 when a.b().d() is false and 4002 when
        // com.qq.e.comm.a.a(context) is false.
        this.requested = true;
        if (!a.b().d()) {
            this.notifyError(2003);
        } else if (!com.qq.e.comm.a.a(context)) {
            GDTLogger.e(ooO0O0OO.ooO0O0OO(new byte[]{}, 97));
            this.notifyError(4002);
        } else {
            this.loading = true;
            final AbstractAD owner = this;
            // appId is read on the calling thread before the task is queued, so the background
            // task uses that value.
            final String appId = a.b().a();
            a.g.execute(new Runnable() {
                public void run() {
                    try {
                        // The factory is fetched on the executor thread, but createDelegate and
                        // the callbacks run in a runnable posted to the main thread.
                        POFactory factory = a.b().c().getPOFactory();
                        owner.mainHandler.post(new Runnable() {
                            public void run() {
                                try {
                                    if (factory != null) {
                                        owner.adDelegate = owner.createDelegate(context, factory, appId, id, extra);
                                        // loaded becomes true in every outcome, so it marks a
                                        // finished attempt rather than a success. A null delegate
                                        // reports 200103, a null factory or a failed factory fetch
                                        // reports 200102, and an exception from createDelegate or
                                        // onDelegateReady reports 2001.
                                        owner.loaded = true;
                                        if (owner.adDelegate == null) {
                                            owner.notifyError(200103);
                                        } else {
                                            AbstractAD.reportLoadTime(owner);
                                            owner.onDelegateReady(owner.adDelegate);
                                        }
                                    } else {
                                        owner.loaded = true;
                                        owner.notifyError(200102);
                                    }
                                } catch (Throwable t) {
                                    GDTLogger.e(ooO0O0OO.ooO0O0OO(new byte[]{}, 66), t);
                                    owner.loaded = true;
                                    owner.notifyError(2001);
                                }

                            }
                        });
                    } catch (Throwable t) {
                        GDTLogger.e(OO.ooO0O0OO(new byte[]{}, 98), t);
                        owner.loaded = true;
                        owner.notifyError(200102);
                    }

                }
            });
        }
    }

    /**
     * Unlike loadAd, an empty extra is rejected with 2001.
     */
    public final void loadAdWithExtra(final Context context, final String id, final String extra) {
        if (context != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(extra)) {
            this.startLoad(context, id, extra);
        } else {
            GDTLogger.e(ooO0O0OO.ooO0O0OO(new byte[]{}, 255));
            this.notifyError(2001);
        }
    }

    /**
     * Calls onLoadFailed directly when already on the main thread and posts it otherwise, so
     * subclasses always receive failures on the main thread.
     */
    public final void notifyError(final int errorCode) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.onLoadFailed(errorCode);
        } else {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    AbstractAD.this.onLoadFailed(errorCode);
                }
            });
        }

    }

    /**
     * Does not consult loaded, so it returns true from the moment startLoad queues its background
     * task.
     */
    public final boolean isReady() {
        return this.requested && this.loading;
    }

    /**
     * Called on the main thread; returning null makes the load fail with 200103.
     */
    public abstract T createDelegate(Context context, POFactory factory, String appId, String id, String extra);

    public abstract void onDelegateReady(T delegate);

    public abstract void onLoadFailed(int errorCode);

    /**
     * Starts the message with the concrete subclass's simple name, passes the builder and detail
     * to a helper that writes into it, then logs the result without a throwable.
     */
    public final void logError(String detail) {
        StringBuilder message = new StringBuilder();
        message.append(this.getClass().getSimpleName());
        OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oOoOoo0(new byte[]{}, 171, message, detail);
        GDTLogger.e(message.append(OO.ooO0O0OO(new byte[]{}, 91)).toString());
    }
}
