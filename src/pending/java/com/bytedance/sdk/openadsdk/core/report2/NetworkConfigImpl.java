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

public class NetworkConfigImpl implements ExecutorConfig {

    @Override
    public EventLogExtension getExtension() {
        return null;
    }

    @Override
    public HttpClient getHttpClient() {
        return new AdCacheRequest(AdConfigHolder.getInstance().getConfig().getNetworkClient());
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 147);
    }

    @Override
    public Looper getLooper() {
        return HandlerThreadManager.getInstance().getSecondaryHandler().getLooper();
    }

    @Override
    public Executor getCallbackExecutor() {
        return ThreadPool.getDefaultExecutor();
    }

    public ExecutorService getExecutor() {
        return ThreadPool.getExecutorService();
    }

    @Override
    public String getUserAgent() {
        return AdUtils.fetchUserAgent();
    }

    @Override
    public boolean isLogEnabled() {
        return SdkContext.getSdkSettings().isLogEnabled();
    }

    @Override
    public String encode(String generateSign) {
        return com.bytedance.sdk.component.utils.StringCodec.encode(generateSign);
    }

    @Override
    public String decode(String generateSign) {
        return com.bytedance.sdk.component.utils.StringCodec.decode(generateSign);
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return LogUtils.isNetworkAvailable(context);
    }

    @Override
    public Executor getUploadExecutor() {
        return getExecutor();
    }

    @Override
    public boolean isBatchEnabled() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isLogUploadEnabled() {
        return SdkContext.getSdkSettings().isLogUploadEnabled();
    }

    @Override
    public boolean isPluginEnabled() {
        return PluginSwitch.isPluginEnabled();
    }

    @Override
    public ResponseDetails getResponseDetails() {
        return DeviceInfoProvider.INSTANCE;
    }

    @Override
    public CacheEvent createEvent(JSONObject json) {
        try {
            json.put(TextDecoder.decode(new byte[]{}, 71), true);
            json.put(TextDecoder.decode(new byte[]{}, 161), AdEventManager.instanceId);
        } catch (JSONException e) {
            LogUtils2.error(e);
        }
        AdReportBuilder builder = AdReportBuilder.create()
                .setType(StringDecoder.decode(new byte[]{}, 54))
                .setMessage(json.toString());

        CacheRecord data = new CacheRecord(UUID.randomUUID().toString(), builder.build());
        data.setSource((byte) 0);
        data.setPriority((byte) 2);
        data.setCategory((byte) 1);
        return data;
    }

    @Override
    public boolean isMultiProcess() {
        return false;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public void onEvent(JSONObject json, JSONObject extra) {
        JSONObject parsedJson = json;
        boolean enableV3 = SdkContext.getSdkSettings().isV3EventEnabled();

        boolean v3Event = false;
        if (extra != null) {
            v3Event = extra.optInt(TextDecoder.decode(new byte[]{}, 162)) == 1;
        }

        if (false == v3Event || false == enableV3) {
            AdEventReporter.reportParsedEvent(parsedJson, extra);
        }
    }
}
