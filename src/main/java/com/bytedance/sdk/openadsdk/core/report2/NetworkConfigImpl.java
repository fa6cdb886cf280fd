/*
 * Supplies the event-log component with its runtime settings: HTTP client, looper, executors, user
 * agent, string codec and on/off switches, mostly delegating to SDK singletons and settings.
 * AdEventManager.initService passes a new instance of this class as the executor configuration. It
 * also builds stats events as CacheRecords tagged with AdEventManager.instanceId, and forwards
 * parsed events to AdEventReporter unless they are v3 events while v3 is enabled.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import app.codec.StringDecoder;

import android.content.Context;
import android.os.Looper;

import com.app.codec.text.TextDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.eventlog.api.ResponseDetails;
import com.bytedance.sdk.component.eventlog.api.net.HttpClient;
import com.bytedance.sdk.component.eventlog.impl.EventLogExtension;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.handler.HandlerThreadManager;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.settings2.PluginSwitch;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkConfigImpl extends ExecutorConfig {

    public EventLogExtension getExtension() {
        return null;
    }

    public HttpClient getHttpClient() {
        // Each call wraps the shared network client in a new AdCacheRequest.
        return new AdCacheRequest(AdConfigHolder.getInstance().getNetworkClient());
    }

    public String getName() {
        return StringDecoder.decode(new byte[]{}, 147);
    }

    @Override
    public Looper getLooper() {
        // Work posted through this looper runs on the secondary handler thread, not the main
        // thread.
        return HandlerThreadManager.getInstance().getSecondaryHandler().getLooper();
    }

    public Executor getCallbackExecutor() {
        return ThreadPool.getDefaultExecutor();
    }

    public ExecutorService getExecutor() {
        return ThreadPool.getExecutorService();
    }

    public String getUserAgent() {
        return AdUtils.fetchUserAgent();
    }

    @Override
    public boolean isLogEnabled() {
        // The setting is read on every call, so a settings change takes effect without building a
        // new config.
        return SdkContext.getSdkSettings().isLogEnabled();
    }

    public String encode(String generateSign) {
        return com.bytedance.sdk.component.utils.StringCodec.encode(generateSign);
    }

    @Override
    public String decrypt(String generateSign) {
        return com.bytedance.sdk.component.utils.StringCodec.decode(generateSign);
    }

    public boolean isNetworkAvailable(Context context) {
        return LogUtils.isNetworkAvailable(context);
    }

    /**
     * Uploads share the same executor service that getExecutor returns.
     */
    public Executor getUploadExecutor() {
        return getExecutor();
    }

    public boolean isBatchEnabled() {
        return true;
    }

    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Read live on every call, like isLogEnabled, so upload can be switched off without
        // rebuilding the component.
        return SdkContext.getSdkSettings().isLogUploadEnabled();
    }

    public boolean isPluginEnabled() {
        return PluginSwitch.isPluginEnabled();
    }

    @Override
    public ResponseDetails getResponseDetails() {
        return DeviceInfoProvider.INSTANCE;
    }

    @Override
    public ResponseDetails getUploadConfig() {
        return getResponseDetails();
    }

    @Override
    public CacheEvent createStatsEvent(JSONObject json) {
        // Changes the caller's JSON by adding a true flag and the instance id. A JSONException is
        // only logged, and the event is still built from whatever the JSON holds at that point.
        try {
            json.put(TextDecoder.decode(new byte[]{}, 71), true);
            json.put(TextDecoder.decode(new byte[]{}, 161), AdEventManager.instanceId);
        } catch (JSONException e) {
            LogUtils2.error(e);
        }
        AdReportBuilder builder = AdReportBuilder.create()
                .setType(StringDecoder.decode(new byte[]{}, 54))
                .setMessage(json.toString());

        // The record gets a random id, status 0, flags 2 and type 1; records built by reportAd use
        // type 0 instead.
        CacheRecord data = new CacheRecord(UUID.randomUUID().toString(), builder.toJson());
        data.setStatus((byte) 0);
        data.setFlags((byte) 2);
        data.setType((byte) 1);
        return data;
    }

    public boolean isMultiProcess() {
        return false;
    }

    public int getRetryCount() {
        return 0;
    }

    public void onEvent(JSONObject json, JSONObject extra) {
        JSONObject parsedJson = json;
        boolean enableV3 = SdkContext.getSdkSettings().isV3EventEnabled();

        // A null extra always counts as a non-v3 event.
        boolean v3Event = false;
        if (extra != null) {
            v3Event = extra.optInt(TextDecoder.decode(new byte[]{}, 162)) == 1;
        }

        // The event is reported unless the extra marks it as v3 (its value under the decoded key
        // is 1) and v3 events are enabled. For example, an extra value of 1 with v3 disabled is
        // still reported.
        if (false == v3Event || false == enableV3) {
            AdEventReporter.reportParsedEvent(parsedJson, extra);
        }
    }
}
