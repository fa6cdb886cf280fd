/*
 * Tracks the activity lifecycle to know which activity is resumed and whether the app has gone to
 * the background, and reports foreground stay and away durations. The destroyed, paused, resumed,
 * started and stopped callbacks are posted to a lazily chosen handler and then routed through a
 * static dispatch method to a private handle method, so that work runs later, in post order, on
 * that handler's thread. Started activities are counted by their toString in activityNames. When
 * the last one stops, the tracker sets inBackground and notifies listeners, and the next start
 * clears it. The static timestamps link handleResumed, handleStopped and the background report
 * task.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.support.codec.strings.impl.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Window;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.adexpress.ExpressViewListener;
import com.bytedance.sdk.component.cache2.RemoteConfigFetcher;
import com.bytedance.sdk.component.storage.StopAwareService;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.AdWarmup;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.lifecycle.state.AppStateNotifier;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

/**
 * Activity 生命周期跟踪：维护前后台状态、当前 Activity 与表达视图列表，并上报前台停留及后台耗时。
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Wall-clock millis written by the background report task when a stop finds the app
     * backgrounded; reported in seconds as the end of the foreground stay.
     */
    public static long lastBackgroundTime;
    /**
     * Wall-clock millis of the first resume after firstResumeDone was last cleared; reported in
     * seconds as the start of the foreground stay.
     */
    public static long lastForegroundTime;
    /**
     * Cleared by the background report task and set again on the next resume, so only the first
     * resume after each backgrounding moves lastForegroundTime. It is static, so all tracker
     * instances share it.
     */
    public static boolean firstResumeDone;
    // 懒加载的 Handler，用于投递生命周期回调。
    private Handler mainHandler;
    // 是否已退到后台（所有已启动的 Activity 均已停止）。
    private final AtomicBoolean inBackground = new AtomicBoolean(false);
    /**
     * Hash codes of activities that have resumed; entries leave only in handleDestroyed, not on
     * pause.
     */
    private final HashSet<Integer> resumedActivityHashes = new HashSet<>();
    /**
     * Last resumed activity, held weakly; cleared when that same activity is destroyed.
     */
    private volatile WeakReference<Activity> resumedActivity;
    /**
     * Most recently stopped activity; handleStarted compares it by identity to spot a restart of
     * that same activity.
     */
    private volatile WeakReference<Activity> lastStoppedActivity;
    /**
     * A single listener told on each resume; setResumeListener replaces it.
     */
    private volatile ResumeListener resumeListener;
    /**
     * Optional single delegate that receives forwarded created, started, resumed, paused, stopped
     * and destroyed events; save-state is not forwarded.
     */
    private volatile Application.ActivityLifecycleCallbacks lifecycleDelegate;
    // 状态变化监听：onBackground/onForeground 回调通道。
    private volatile StateCallback stateCallback;
    // 追踪的表达视图列表：CopyOnWriteArrayList 保障线程安全的遍历/修改。
    private volatile CopyOnWriteArrayList<WeakReference<ExpressViewListener>> expressViewRefs
            = new CopyOnWriteArrayList<>();
    // 状态变化监听列表：CopyOnWriteArrayList 保障线程安全的遍历/修改。
    private volatile CopyOnWriteArrayList<StateCallback> backgroundListeners
            = new CopyOnWriteArrayList<>();
    // 已启动 Activity 的 toString 标识列表。
    private final ArrayList<String> activityNames = new ArrayList<>();
    // Activity 销毁时需要执行的一次性回调表：按 Activity hashCode 索引待执行的 Runnable。
    private SparseArray<Set<Runnable>> pendingRunnables = new SparseArray<>();

    /**
     * Static entry used by the posted runnables; the other dispatch methods forward their events
     * the same way.
     */
    public static void dispatchDestroyed(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleDestroyed(activity);
    }

    /**
     * Reports how long the app stayed away, using a timestamp stored elsewhere, only when
     * reporting is enabled; the work runs as a thread-pool task.
     */
    private void reportBackgroundDuration() {
        if (AdSdkManager.getInstance().isReportDisabled()) {
            return;
        }
        ThreadPoolHelper.submit(new NamedRunnable(StringDecoder.decode(new byte[]{},43)) {
            @Override
            public void run() {
                // 若记录的时间戳在一天以内，读取缓存数据，清除后上报。
                PreferenceStore store = AdStatsRecorder.getStore();
                long lastStopTimestamp = store.getLong(com.text.codec.impl.StringDecoder.decode(new byte[]{},195), 0L);
                // A missing timestamp reads as 0 and stops here, as does any negative value.
                if (lastStopTimestamp <= 0) {
                    return;
                }
                long durationMs = System.currentTimeMillis() - lastStopTimestamp;
                // Only gaps under one day (86,400,000 ms) count. For example, a stored 1,000,000
                // and a current 1,300,000 give 300,000 ms, which is reported, while a stored time
                // later than now gives a non-positive gap and is dropped.
                if (durationMs >= 86400000L || durationMs <= 0) {
                    return;
                }
                String adId = store.getString(com.text.codec.impl.StringDecoder.decode(new byte[]{},243), "");
                String adType = store.getString(com.text.codec.impl.StringDecoder.decode(new byte[]{},48), "");
                // Both stored strings must be non-empty, or nothing is removed or reported.
                if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(adType)) {
                    return;
                }
                // One stored entry is removed before the event is sent.
                store.remove(StringDecoder.decode(new byte[]{},200));
                AdEventReporter.reportRawEvent(durationMs, adId, adType);
            }
        });
    }

    public static void dispatchPaused(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handlePaused(activity);
    }

    public static void dispatchStopped(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleStopped(activity);
    }

    public static void dispatchResumed(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleResumed(activity);
    }

    public static void dispatchStarted(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleStarted(activity);
    }

    /**
     * Drops the resumed hash, forwards to the delegate, tells each live express view and clears
     * resumedActivity if it points to this activity. It then runs and discards the one-shot
     * runnables registered for the activity.
     */
    private void handleDestroyed(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            resumedActivityHashes.remove(activity.hashCode());
        }
        ResumeListener listener = this.resumeListener;
        if (this.lifecycleDelegate != null) {
            this.lifecycleDelegate.onActivityDestroyed(activity);
        }
        if (this.expressViewRefs != null && this.expressViewRefs.size() > 0) {
            for (WeakReference<ExpressViewListener> weakRef : this.expressViewRefs) {
                if (weakRef != null && weakRef.get() != null) {
                    // Each view is called in its own try, so one throwing view does not stop the
                    // rest; cleared references are skipped.
                    try {
                        weakRef.get().onActivityDestroyed(activity);
                    } catch (Throwable ex) {
                        Logger.logThrowable(ex);
                    }
                }
            }
        }
        if (this.resumedActivity != null && this.resumedActivity.get() == activity) {
            this.resumedActivity = null;
        }
        if (activity != null) {
            int hashCode = activity.hashCode();
            // Runnables run while the lock is held, so addPendingRunnable on another thread waits
            // until they finish. Removing the set afterwards makes each registered runnable run at
            // most once.
            synchronized (this.pendingRunnables) {
                Set<Runnable> runnables = this.pendingRunnables.get(hashCode);
                if (runnables != null) {
                    for (Runnable r : runnables) {
                        if (r != null) r.run();
                    }
                    this.pendingRunnables.remove(hashCode);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle bundle) {
        // Created is forwarded at once on the caller's thread, unlike the posted events.
        ResumeListener listener = this.resumeListener;
        if (this.lifecycleDelegate != null) {
            this.lifecycleDelegate.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
        // Posting defers the work until after this callback returns; the handler runs posted
        // events in the order they were posted.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchDestroyed(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    @Override
    public void onActivityPaused(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchPaused(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    @Override
    public void onActivityResumed(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchResumed(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    /**
     * Save-state events are ignored and not forwarded to the delegate.
     */
    @Override
    public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchStarted(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    @Override
    public void onActivityStopped(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchStopped(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    /** 懒加载投递生命周期回调所用的 Handler，按 SdkContext 配置选择。 */
    private Handler getMainHandler() {
        // The choice between the shared and the default handler is made on first use and then kept
        // for the tracker's life, even if the setting later changes.
        if (mainHandler == null) {
            if (SdkContext.getSettings().useSharedHandler()) {
                mainHandler = MainHandler.getSharedHandler();
            } else {
                mainHandler = MainHandler.getDefaultHandler();
            }
        }
        return mainHandler;
    }

    private void handleResumed(@ForbidWrapParam Activity activity) {
        // 1. 标记 Activity 已进入 Resumed 状态
        if (activity != null) {
            resumedActivityHashes.add(activity.hashCode());
        }
        // 2. 通知内部监听者 Resume 事件
        ResumeListener currentResumeListener = this.resumeListener;
        if (currentResumeListener != null) {
            currentResumeListener.onResume();
        }
        if (lifecycleDelegate != null) {
            this.lifecycleDelegate.onActivityResumed(activity);
        }

        // 3. 触发远程配置拉取
        RemoteConfigFetcher.triggerFetch(SdkContext.getContext(),
                Integer.parseInt(StringDecoder.decode(new byte[]{},150)));

        // 4. 记录首次 Resume 时间，标记已完成首次恢复，供后续 Stop 时上报停留时长。
        if (!firstResumeDone) {
            // Only the first resume after a background report sets the start time, so a stay
            // spanning several activities is measured from its first resume. For example, resumes
            // at 10,000 and 40,000 ms leave lastForegroundTime at 10,000.
            lastForegroundTime = System.currentTimeMillis();
            firstResumeDone = true;
        }
        // 5. 触发预热
        AdWarmup.start();
        // 6. 记录当前前台 Activity
        resumedActivity = new WeakReference<>(activity);

        // When reporting is disabled the resume is still tracked above; only the event start and
        // the intent record are skipped.
        if (!AdSdkManager.getInstance().isReportDisabled()) {
            // 7. 记录 Activity 类名的开始事件
            if (activity != null && activity.getComponentName() != null) {
                // Ended by handlePaused under the same class name, so each resume and pause form a
                // pair keyed by that name.
                EventStats.getInstance().trackStart(activity.getComponentName().getClassName());
            }

            // 8. 记录启动该 Activity 的 Intent
            if (activity != null && activity.getIntent() != null) {
                FrequencyManager.getInstance().recordShow(activity.getIntent());
            }
        }

    }

    /**
     * The delegate hears about the pause even when reporting is disabled; only the event end is
     * skipped.
     */
    private void handlePaused(@ForbidWrapParam Activity activity) {
        ResumeListener currentResumeListener = this.resumeListener;
        if (lifecycleDelegate != null) {
            this.lifecycleDelegate.onActivityPaused(activity);
        }
        if (AdSdkManager.getInstance().isReportDisabled()) {
            return;
        }
        // 记录 Activity 类名的结束事件
        if (activity != null && activity.getComponentName() != null) {
            EventStats.getInstance().endEvent(activity.getComponentName().getClassName());
        }
    }

    /**
     * The activity must be non-null, since toString is called on it. The foreground notice fires
     * before inBackground is cleared, and only when a stop of the last listed activity set the
     * flag.
     */
    private void handleStarted(@ForbidWrapParam Activity activity) {
        // 1. 若之前处于后台，则通知切回前台
        if (inBackground.get()) {
            notifyStateChanged(true);
        }
        // 2. 将该 Activity 加入列表并重置后台标志
        if (!activityNames.contains(activity.toString())) {
            // An activity whose toString is already listed neither clears inBackground nor signals
            // foreground again; an activity started twice without a stop stays listed once.
            activityNames.add(activity.toString());
            inBackground.set(false);
            AppStateNotifier.onAppForeground();
        }
        // 3. 若该 Activity 是刚停止的 Activity，则触发后台耗时上报
        if (null != lastStoppedActivity && lastStoppedActivity.get() != null && lastStoppedActivity.get() == activity) {
            // A restart of the activity that stopped last triggers the away-time report; starting
            // a different activity does not.
            reportBackgroundDuration();
        }

        ResumeListener currentResumeListener = this.resumeListener;
        // 4. 委托处理 ActivityLifecycleCallbacks
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onActivityStarted(activity);
        }
        // 5. 交给 ScreenUtils2 处理
        ScreenUtils2.detectImmersiveStateAsync(activity);
    }

    /**
     * Returns the weak reference itself. It is null before any resume or after that activity is
     * destroyed, and its target can be collected.
     */
    public WeakReference<Activity> getResumedActivity() {
        return resumedActivity;
    }

    /**
     * Returns defaultValue when no resumed activity is known, the activity was collected, or it
     * has no window; otherwise returns the decor view's focus state.
     */
    public boolean hasWindowFocus2(boolean defaultValue) {
        WeakReference<Activity> resumedActivity = this.resumedActivity;
        if (resumedActivity == null) return defaultValue;
        Activity activity = resumedActivity.get();
        if (activity == null) return defaultValue;
        Window window = activity.getWindow();
        if (window == null) return defaultValue;
        return window.getDecorView().hasWindowFocus();
    }

    /**
     * The activity must be non-null. Removing the last listed name is the only path that sets
     * inBackground and sends the background notice; stopping an unlisted activity changes neither.
     */
    private void handleStopped(@ForbidWrapParam Activity activity) {
        // 1. 若该 Activity 在列表中，则移除，并在列表空时标记进入后台
        if (activityNames.contains(activity.toString())) {
            activityNames.remove(activity.toString());
            if (activityNames.size() == 0) {
                // 从前台退到后台
                inBackground.set(true);
                AppStateNotifier.onAppBackground();
                notifyStateChanged(false);
            }
        }
        // 2. 记录刚停止的 Activity，后续 onStarted 时检测是否为同一 Activity。
        lastStoppedActivity = new WeakReference<>(activity);
        ResumeListener currentResumeListener = this.resumeListener;
        // 3. 委托处理 ActivityLifecycleCallbacks
        if (lifecycleDelegate != null) {
            // The delegate is told before the stay report, which runs only if isBackgrounded holds
            // at this point. For example, stopping one of two listed activities leaves the local
            // flag false, so no report is sent unless the external function says otherwise.
            lifecycleDelegate.onActivityStopped(activity);
        }
        // 4. 处于后台时上报前台停留时长
        reportForegroundLaunch();

        // 5. 通知 AutoService 加载的服务
        AutoService.load(StopAwareService.class).onStop();
    }

    /** 判断指定 Activity 是否处于 Resumed 状态。 */
    public boolean isActivityResumed(@ForbidWrapParam Activity activity) {
        // Null gives false. Matching is by hash code only, so any activity whose hash equals a
        // recorded one counts.
        if (activity == null) return false;
        return resumedActivityHashes.contains(activity.hashCode());
    }

    /** 通知 EventStats 重新触发记录。 */
    public void flushPermissionState() {
        EventStats.getInstance().recordRetrigger();
    }

    /** 应用处于后台时，异步记录后台时间并上报本次前台停留时长。 */
    private void reportForegroundLaunch() {
        // The background check happens here on the handler thread; the timestamps and the report
        // are then produced on a background task.
        if (AdSdkManager.getInstance().isReportDisabled()) {
            return;
        }
        boolean backgrounded = this.isBackgrounded();
        if (backgrounded) {
            // The stay is reported in whole seconds; for example, lastForegroundTime 125,400 and
            // now 250,900 ms give start 125 and end 250. The last argument is 1 unless launchFlag
            // was true, and the flag is then cleared, so 0 goes only to the first report after
            // something sets it.
            ThreadPool.executeBackground(new NamedRunnable(com.text.codec.impl.StringDecoder.decode(new byte[]{},206)) {
                @Override
                public void run() {
                    // 重置首次 resume 标志，方便后续首次回前台时计算间隔
                    firstResumeDone = false;
                    // 记录后台时间戳
                    lastBackgroundTime = System.currentTimeMillis();
                    // 依据 AdRuntimeState 的标志决定上报类型
                    boolean isBootEvent = !AdRuntimeState.launchFlag.get();
                    // 上报本次前台停留时长
                    EventReporter.getInstance()
                            .reportDuration(lastForegroundTime / 1000, lastBackgroundTime / 1000,
                                    isBootEvent ? 1 : 0);
                    // 清除该标志
                    AdRuntimeState.launchFlag.set(false);
                }
            });
        }
    }

    /**
     * Replaces any previous listener; null is accepted and stops resume notices.
     */
    public void setResumeListener(ResumeListener listener) {
        this.resumeListener = listener;
    }

    public void clearResumeListener() {
        if (resumeListener != null) {
            resumeListener = null;
        }
    }

    /**
     * Only one delegate is held; a new call replaces the old one.
     */
    public void setLifecycleDelegate(Application.ActivityLifecycleCallbacks delegate) {
        this.lifecycleDelegate = delegate;
    }

    /**
     * The view is held weakly, and adding the same view twice stores two references. Cleared
     * references are skipped on destroy but stay in the list.
     */
    public void addExpressView(ExpressViewListener expressView) {
        WeakReference<ExpressViewListener> weakRef = new WeakReference<>(expressView);
        expressViewRefs.add(weakRef);
    }

    /**
     * Returns true only when a live reference to exactly this object is found and removed. Null
     * input gives false, and only the first match is removed.
     */
    public boolean removeExpressView(ExpressViewListener expressView) {
        // WeakReference 未重写 equals，需按引用对象查找
        for (WeakReference<ExpressViewListener> weakRef : expressViewRefs) {
            if (expressView != null && weakRef != null && weakRef.get() == expressView) {
                return expressViewRefs.remove(weakRef);
            }
        }
        return false;
    }

    /**
     * Duplicates by equals are ignored, so a listener added twice is notified once.
     */
    public void addBackgroundListener(StateCallback stateCallback) {
        if (!backgroundListeners.contains(stateCallback)) {
            backgroundListeners.add(stateCallback);
        }
    }

    /**
     * This single callback is notified before each listener in backgroundListeners.
     */
    public void setStateCallback(StateCallback callback) {
        stateCallback = callback;
    }

    /**
     * Returns false for a null activity or when this runnable is already registered for that
     * activity; the set is created on first use. The runnable runs once, when the activity is
     * destroyed.
     */
    public boolean addPendingRunnable(Activity activity, Runnable runnable) {
        if (activity == null) {
            return false;
        }
        int hashCode = activity.hashCode();
        synchronized (this.pendingRunnables) {
            Set<Runnable> list = this.pendingRunnables.get(hashCode);
            if (list == null) {
                list = new HashSet<>();
                this.pendingRunnables.put(hashCode, list);
            }
            return list.add(runnable);
        }
    }

    /**
     * One try wraps all the calls, so an exception from a callback stops the callbacks after it
     * for that change and is dropped.
     */
    private void notifyStateChanged(boolean isForeground) {
        try {
            if (isForeground) {
                if (null != stateCallback) {
                    stateCallback.onForeground();
                }
                for (StateCallback stateCallback : backgroundListeners) {
                    if (null != stateCallback) {
                        stateCallback.onForeground();
                    }
                }
            } else {
                if (null != stateCallback) {
                    stateCallback.onBackground();
                }
                for (StateCallback stateCallback : backgroundListeners) {
                    if (null != stateCallback) {
                        stateCallback.onBackground();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /** 优先通过 AdSdkManager 提供的函数获取后台状态，否则用本地标志。 */
    private boolean computeBackgroundState() {
        // A provided function overrides the local flag. Its request uses action 2 with a Boolean
        // result, a null answer means not backgrounded, and only an exception falls back to
        // inBackground.
        Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getBackgroundStateFunction();
        if (null != function) {
            try {
                Object val = function.apply(RequestBuilder.create().action(2).resultType(Boolean.class).build());
                if (null != val) {
                    return (Boolean) val;
                } else {
                    return false;
                }
            } catch (Exception e) {
            }
        }
        // 兜底：使用本地原子标志判断
        return inBackground.get();
    }

    /** 判断应用当前是否处于后台（由 computeBackgroundState 计算结果决定）。 */
    public boolean isBackgrounded() {
        return computeBackgroundState();
    }

    public interface ResumeListener {
        void onResume();
    }

    public interface StateCallback {
        void onForeground();

        void onBackground();
    }
}
