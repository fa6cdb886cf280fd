/*
 * Feeds ad events, URL batches and the user id into a registered event-log component, and starts
 * that component only when it is needed. start claims the initialized flag, builds the component
 * from SDK settings through initService, then schedules a delayed release on the main handler.
 * reportEvent, reportAd, sendBatch and setUid each call start first whenever the registry reports
 * the component as uninitialized, so callers need not start it themselves. reportAd wraps an
 * EventRecord in a CacheRecord, drops tags outside the whitelist when log reduction is on, and
 * also passes the record to an optional monitor.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import app.codec.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.app.codec.text.TextDecoder;
import com.bytedance.sdk.component.eventlog.api.config.ConfigBuilder;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.EventTask;
import com.bytedance.sdk.component.eventlog.impl.cache.record.EventPolicy;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.pitaya.AdRequestMonitor;
import com.bytedance.sdk.openadsdk.core.report.EventRecord;
import com.bytedance.sdk.openadsdk.core.report2.settings.ReportSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdEventManager {

    /**
     * A random identifier created once per class load; NetworkConfigImpl adds it to every stats
     * event, so reports from the same load share one value.
     */
    public static final String instanceId = UUID.randomUUID().toString();
    public static AtomicInteger counter = new AtomicInteger(0);
    private static String TAG = StringDecoder.decode(new byte[]{}, 179);
    // 已初始化
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 白名单
     */
    private static final Set<String> whitelist = new HashSet<>();
    
    static {
        // These are the tags reportAd still accepts while log reduction is on; the set is filled
        // once at class load and this class never changes it afterwards.
        whitelist.add(StringDecoder.decode(new byte[]{}, 226));
        whitelist.add(TextDecoder.decode(new byte[]{}, 215));
        whitelist.add(TextDecoder.decode(new byte[]{}, 11));
        whitelist.add(TextDecoder.decode(new byte[]{}, 119));
        whitelist.add(TextDecoder.decode(new byte[]{}, 195));
        whitelist.add(TextDecoder.decode(new byte[]{}, 154));
    }

    public static ReportSettings getSettings() {
        return EventReporter2.INSTANCE;
    }

    /**
     * Stops the component; an Exception thrown while stopping is only logged as a warning and does
     * not reach the caller.
     */
    public static void release() {
        try {
            ComponentRegistry.stop(TextDecoder.decode(new byte[]{}, 132));
        } catch (Exception e) {
            LogUtils2.warn(TAG, e.getMessage());
        }
    }

    /**
     * A null context makes this a no-op, so the component stays uninitialized and the next report
     * calls start again.
     */
    private static void initService(Context context, boolean main) {
        if (context == null) {
            return;
        }

        int eventMaxValue = SdkContext.getSdkSettings().getEventMaxCount();
        // A maximum that is not positive, or is left at Integer.MAX_VALUE, falls back to 100
        // events.
        if (eventMaxValue <= 0 || eventMaxValue == Integer.MAX_VALUE) {
            eventMaxValue = 100;
        }
        int eventThresholdValue = SdkContext.getSdkSettings().getEventThreshold();
        // A threshold above the maximum resets both values to a threshold of 5 and a maximum of
        // 10; for example, a threshold of 200 against the fallback maximum of 100 becomes 5 and
        // 10.
        if (eventThresholdValue > eventMaxValue) {
            eventThresholdValue = 5;
            eventMaxValue = 10;
        }

        boolean build_test = SdkContext.getSdkSettings().isTestBuild();
        // The batch policy gets the threshold, while the priority and real-time policies get 1;
        // all three share the same maximum.
        ComponentRegistry.register(
                new ConfigBuilder()
                        .setBatchPolicy(CachePolicy.of(eventThresholdValue, eventMaxValue))
                        .setPriorityPolicy(CachePolicy.of(1, eventMaxValue))
                        .setRealTimePolicy(CachePolicy.of(1, eventMaxValue))
                        .setMainProcess(main)
                        .setName(StringDecoder.decode(new byte[]{}, 174))
                        .setContext(context)
                        .setExecutorConfig(new NetworkConfigImpl())
                        .setDatabaseHelper(AdDatabaseHelper.INSTANCE)
                        .setTestBuild(build_test)
                        .build());
    }

    public static void start(Context context, boolean main) {
        // The first caller wins the flag. Later callers go on only if the registry still reports
        // the component as uninitialized, for example after initService returned early on a null
        // context.
        if (!initialized.compareAndSet(false, true)) {
            if (!ComponentRegistry.isUninitialized(TextDecoder.decode(new byte[]{}, 199))) {
                return;
            }
        }
        initService(context, main);
        boolean hasDataObserver = AdSdkManager.getInstance().hasDataObserver();
        // Calls the registry's release for the component 20 seconds later when a data observer is
        // present, and 30 seconds later otherwise.
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ComponentRegistry.release(TextDecoder.decode(new byte[]{}, 208));
            }
        }, hasDataObserver ? 20000L : 30000L);
    }

    public static void flushLogs() {
        ComponentRegistry.getController(StringDecoder.decode(new byte[]{}, 129)).begin();
    }

    /**
     * The component is started before log reduction is checked, so even a dropped event leaves it
     * started. While reduction is on, every record is dropped here, unlike reportAd, which keeps
     * whitelisted tags.
     */
    public static void reportEvent(CacheRecord record, String logId, int type) {
        if (ComponentRegistry.isUninitialized(TextDecoder.decode(new byte[]{}, 164))) {
            start(SdkContext.getContext(), MultiProcessHelper.isMainProcess());
        }
        if (SdkContext.getSdkSettings().isLogReduced()) {
            return;
        }
        ComponentRegistry.enqueue(new EventTask(record), StringDecoder.decode(new byte[]{}, 94));
    }

    /**
     * Runs only while logging is enabled. It sets the record key from
     * EventLogHelper.appendRecentAdId for the tag; if that throws, the error is logged and the
     * record keeps its previous key.
     */
    private static void uploadLog(String tag, CacheRecord record) {
        if (!SdkContext.getSdkSettings().isLogEnabled()) return;
        try {
            record.setKey(EventLogHelper.appendRecentAdId(tag));
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    public static void reportAd(final EventRecord eventData, String tag) {
        if (SdkContext.getSdkSettings().isLogReduced()) {
            // 日志减负的情况下，只有白名单里的日志事件需要上报
            if (!whitelist.contains(tag)) {
                return;
            }
        }
        // The JSON is built only when the policy calls loadJson with an ad id, so eventData stays
        // referenced until then.
        CacheRecord record = new CacheRecord(eventData.getEventId(), new EventPolicy() {
            @Override
            public JSONObject loadJson(String adId) {
                return eventData.toReportJson(adId);
            }
        });
        // Key events get flag 1 and all other events flag 2, the same value 2 that
        // NetworkConfigImpl gives to stats events.
        byte priority = eventData.isReportKey() ? (byte) 1 : (byte) 2;
        record.setFlags(priority);
        record.setType((byte) 0);

        uploadLog(eventData.resolveTag(), record);

        if (ComponentRegistry.isUninitialized(StringDecoder.decode(new byte[]{}, 134))) {
            start(SdkContext.getContext(), MultiProcessHelper.isMainProcess());
        }
        ComponentRegistry.enqueue(new EventTask(record), TextDecoder.decode(new byte[]{}, 194));

        // The monitor is optional; when none is registered, the record is only enqueued.
        AdRequestMonitor monitor = AutoService.get(AdRequestMonitor.class);
        if (monitor != null) {
            monitor.onEvent(tag, record);
        }
    }

    public static void registerListener() {
        ComponentRegistry.setDatabaseConfig(AdDatabaseHelper.INSTANCE, TextDecoder.decode(new byte[]{}, 162));
    }

    /**
     * A null or empty list returns before the component is started. Otherwise the URLs get the
     * device id substituted before the batch goes to the registry.
     */
    public static void sendBatch(String url, List<String> requests, boolean active, Map<String, String> headers, JSONObject json) {
        if (requests == null || requests.size() == 0) {
            return;
        }
        int requestSize = requests.size();
        if (ComponentRegistry.isUninitialized(TextDecoder.decode(new byte[]{}, 83))) {
            start(SdkContext.getContext(), MultiProcessHelper.isMainProcess());
        }
        List<String> replace = replaceHosts(requests, DeviceIdHelper.getDeviceId(false));
        ComponentRegistry.reportBatch(TextDecoder.decode(new byte[]{}, 200), url, replace, active, headers, json);
    }

    /**
     * Returns the input list itself when it is null or empty, or when the device id is empty.
     * Otherwise it returns a new list with null and empty URLs left out, and with the device id
     * substituted into URLs containing either marker. For example, three URLs of which one is
     * empty yield a two-element list.
     */
    public static List<String> replaceHosts(List<String> requests, String deviceId) {
        if (requests == null || requests.size() == 0) {
            return requests;
        }
        if (TextUtils.isEmpty(deviceId)) {
            return requests;
        }
        // The loop reads a copy, so changes to the caller's list after this point do not affect
        // the result.
        List<String> clone = new ArrayList<>(requests);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < clone.size(); i++) {
            String url = clone.get(i);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (url.contains(StringDecoder.decode(new byte[]{}, 138))
                    || url.contains(StringDecoder.decode(new byte[]{}, 135))) {
                // Both decoded strings are replaced everywhere in the URL, not only at their first
                // occurrence.
                url = url.replace(TextDecoder.decode(new byte[]{}, 2), deviceId).replace(StringDecoder.decode(new byte[]{}, 121), deviceId);
            }
            result.add(url);
        }
        return result;
    }

    /**
     * Makes sure the component is started, then stores uid as a property on its session. If the
     * registry returns no session, the uid is dropped.
     */
    public static void setUid(String uid) {
        if (ComponentRegistry.isUninitialized(TextDecoder.decode(new byte[]{}, 166))) {
            start(SdkContext.getContext(), MultiProcessHelper.isMainProcess());
        }
        CacheHost session = ComponentRegistry.getSession(TextDecoder.decode(new byte[]{}, 166));
        if (session != null) {
            session.setProperty(StringDecoder.decode(new byte[]{}, 163), uid);
        }
    }
}
