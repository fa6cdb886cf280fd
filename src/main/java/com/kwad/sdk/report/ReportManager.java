/*
 * Process-wide singleton that filters and samples UI events before handing them to ActionCache.
 * Events reported before init are queued and replayed once init parses the configuration; after a
 * failed init they are discarded. Each accepted event is matched on the single worker thread
 * against the rules in order: the environment filter (evaluated once per rule, then cached), the
 * page, action and keyword filters, and a per-process sample seed compared with the rule's rate.
 * The first rule that passes sets the event's rate, and its type decides how ActionCache stores
 * the event.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import com.app.text.codec.TextDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 数据上报
 */
public final class ReportManager {

    private final AtomicBoolean isInitialized = new AtomicBoolean(false);
    private static final AtomicBoolean isInitFailed = new AtomicBoolean(false);
    private final AtomicBoolean isPaused = new AtomicBoolean(false);
    /**
     * Drawn once per process, so the process passes or fails a rule's rate for all of its events
     * alike. With a seed of 0.42, a rule at 0.5 takes every event and a rule at 0.3 takes none.
     */
    private static final float mSampleSeed = new Random().nextFloat();
    private ReportConfig mConfig;
    /**
     * Created on the first event reported before init, and set back to null once init replays it.
     */
    private List<ReportEvent> mPendingEvents;

    private DeviceInfoProvider mDeviceInfo;
    private EventReporter mReporter;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Pausing affects only report: events reported while paused are dropped, not queued.
     */
    public synchronized void pause() {
        isPaused.set(true);
    }

    public synchronized void resume() {
        isPaused.set(false);
    }

    /**
     * Only the first successful call takes effect. When a call throws, isInitialized stays false,
     * so a later call runs again; isInitFailed stays true, and pre-init events are discarded
     * meanwhile.
     */
    public void init(String configJson, DeviceInfoProvider deviceInfoProvider, EventReporter eventReporter) {
        if (isInitialized.get()) {
            return;
        }
        try {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 86)).append(mSampleSeed);
            ReportUtils.onDropped();
            mDeviceInfo = deviceInfoProvider;
            mReporter = eventReporter;
            // parseConfig returns null on empty or malformed JSON instead of throwing. init still
            // succeeds then, and reportEvent ignores every event because mConfig is null.
            mConfig = parseConfig(configJson);
            // Set before the replay, so reports arriving from now on take the direct path instead
            // of joining the list being drained.
            isInitialized.set(true);
            flushPendingEvents();
        } catch (Throwable e) {
            isInitFailed.set(true);
            ReportUtils.onError();
        }
    }

    public void flush() {
        // Does nothing until init has stored a parsed config; otherwise it delegates to
        // ActionCache.flushIfDue.
        if (!isInitialized.get() || mConfig == null) {
            return;
        }
        ReportUtils.onDropped();
        ActionCache.flushIfDue();
    }

    public void report(String pageId, String elementId, String tag) {
        try {
            // All three strings must be non-empty, which also keeps tag non-null for the contains
            // call in matchKeyword.
            if (TextUtils.isEmpty(pageId) || TextUtils.isEmpty(elementId) || TextUtils.isEmpty(tag)) {
                return;
            }
            if (isPaused.get()) {
                ReportUtils.onDropped();
                return;
            }
            ReportEvent reportEvent = ReportEvent.create().setPageId(pageId).setElementId(elementId).setTag(tag);
            // Initialized means match now; failed init means discard; otherwise the event is
            // queued for replay.
            if (isInitialized.get()) {
                reportEvent(reportEvent);
            } else {
                if (isInitFailed.get()) {
                    return;
                }
                ReportUtils.onDropped();
                cacheEvent(reportEvent);
            }
        } catch (Throwable t) {
            ReportUtils.onError();
        }
    }

    private void reportEvent(ReportEvent reportEvent) {
        // These checks run on the caller's thread. Matching then runs on the single worker thread,
        // so caching the environment verdict and calling ActionCache.add happen one event at a
        // time.
        if (mConfig == null || ReportUtils.isEmpty(mConfig.rules)) {
            return;
        }
        if (mDeviceInfo == null || mReporter == null) {
            return;
        }
        ReportUtils.execute(new ReportTask() {
            @Override
            public void doTask() {
                EventRule matchRule = matchRule(mConfig, reportEvent);
                if (matchRule == null) {
                    return;
                }
                reportEvent.setSampleRate(matchRule.sampleRate);
                ActionCache.add(reportEvent, matchRule.type == 2);
            }
        });
    }

    private void cacheEvent(ReportEvent reportEvent) {
        // Lazily created copy-on-write list, so the replay loop iterates a snapshot even if
        // another thread adds an event meanwhile.
        if (mPendingEvents == null) {
            mPendingEvents = new CopyOnWriteArrayList<>();
        }
        mPendingEvents.add(reportEvent);
    }

    private void flushPendingEvents() {
        if (mPendingEvents == null) {
            return;
        }
        for (ReportEvent event : mPendingEvents) {
            reportEvent(event);
        }
        mPendingEvents.clear();
        mPendingEvents = null;
    }

    private EventRule matchRule(ReportConfig config, ReportEvent event) {
        List<EventRule> rules = config.rules;

        if (ReportUtils.isEmpty(rules)) {
            return null;
        }
        // The first rule that passes wins, so the order of the config's rule list matters.
        for (EventRule rule : rules) {
            if (matchEnvironment(rule.envFilter)
                    && matchPage(rule.pageFilter, event)
                    && rule.sampleRate > 0 && mSampleSeed <= rule.sampleRate) {
                return rule;
            }
        }
        return null;
    }

    private boolean matchEnvironment(EventRule.EnvFilter envFilter) {
        // Once evaluated, the cached verdict is reused, so device info is read only for the first
        // event per rule, and later changes to it are not seen.
        if (envFilter.state != EventRule.EnvFilter.UNSET) {
            return envFilter.isEnabled();
        }
        // All three checks must pass; a null or empty list counts as a pass.
        envFilter.setEnabled(matchAppId(envFilter) && matchSdkVersion(envFilter) && matchDeviceId(envFilter));
        return envFilter.isEnabled();
    }

    private boolean matchAppId(EventRule.EnvFilter envFilter) {
        final List<String> appIds = envFilter.appIds;
        if (ReportUtils.isEmpty(appIds)) {
            return true;
        }
        for (String appId : appIds) {
            if (TextUtils.equals(mDeviceInfo.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchSdkVersion(EventRule.EnvFilter envFilter) {
        final List<String> sdkVersions = envFilter.sdkVersions;
        if (ReportUtils.isEmpty(sdkVersions)) {
            return true;
        }
        for (String sdkVersion : sdkVersions) {
            if (TextUtils.equals(mDeviceInfo.getSdkVersion(), sdkVersion)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchDeviceId(EventRule.EnvFilter envFilter) {
        // It is enough for any one of these four identifiers to equal any listed id.
        final String androidId = mDeviceInfo.getAndroidId();
        final String deviceId = mDeviceInfo.getDeviceId();
        final String imei = mDeviceInfo.getImei();
        final String oaid = mDeviceInfo.getOaid();

        final List<String> ids = envFilter.deviceIds;
        if (ReportUtils.isEmpty(ids)) {
            return true;
        }
        for (String id : ids) {
            if (TextUtils.equals(id, androidId)) {
                return true;
            }
            if (TextUtils.equals(id, deviceId)) {
                return true;
            }
            if (TextUtils.equals(id, imei)) {
                return true;
            }
            if (TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;

    }

    private boolean matchPage(EventRule.PageFilter pageFilter, ReportEvent event) {
        return matchPageId(pageFilter, event.pageId)
                && matchActionId(pageFilter, event.elementId)
                && matchKeyword(pageFilter, event.tag);
    }

    private static boolean matchPageId(EventRule.PageFilter pageFilter, String pageId) {
        final List<String> pageIds = pageFilter.pageIds;
        if (ReportUtils.isEmpty(pageIds)) {
            return true;
        }
        for (String bizPageId : pageIds) {
            if (TextUtils.equals(pageId, bizPageId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchActionId(EventRule.PageFilter pageFilter, String actionId) {
        final List<String> actionIds = pageFilter.actionIds;
        if (ReportUtils.isEmpty(actionIds)) {
            return true;
        }
        for (String bizActionId : actionIds) {
            if (TextUtils.equals(actionId, bizActionId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchKeyword(EventRule.PageFilter pageFilter, String tag) {
        final List<String> keywords = pageFilter.keywords;
        if (ReportUtils.isEmpty(keywords)) {
            return true;
        }
        for (String bizTag : keywords) {
            // Substring match, unlike the exact comparison for page and action ids: keyword "pay"
            // matches tag "pay_button".
            if (tag.contains(bizTag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for empty input or when parsing throws.
     */
    private static ReportConfig parseConfig(String configJson) {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject json = new JSONObject(configJson);
                ReportConfig config = new ReportConfig();
                config.parseJson(json);
                return config;
            }
        } catch (Throwable t) {
            ReportUtils.onError();
        }
        return null;
    }

    public DeviceInfoProvider getDeviceInfo() {
        return mDeviceInfo;
    }

    public EventReporter getReporter() {
        return mReporter;
    }

    /**
     * Through the config, a non-positive interval becomes the 5000 ms default.
     */
    public long getIntervalTime() {
        return mConfig.getIntervalTime();
    }

    /**
     * INSTANCE is created when getInstance first loads this holder class, and the JVM's
     * class-initialization rules ensure it is created only once.
     */
    public static final class InstanceHolder {
        private static final ReportManager INSTANCE = new ReportManager();

        public static ReportManager get() {
            return INSTANCE;
        }
    }
}
