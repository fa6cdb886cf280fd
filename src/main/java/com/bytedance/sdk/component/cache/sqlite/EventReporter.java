/*
 * Sends tracking-URL requests on a configured executor and keeps each pending entry in a cache
 * store so failed sends can be retried later. reportEvent wraps every URL in a new CacheEntry with
 * a retry budget of 5 and submits a ReportTask for it. reportPending queues a priority-1 task that
 * reads all stored entries back and resubmits them. Each ReportTask checks the config, stores its
 * entry when the count is still 5, may fill URL placeholders, and runs the request. It then
 * deletes the entry on success, or counts it down on failure, and passes a JSON summary to the
 * config's result callback.
 */
package com.bytedance.sdk.component.cache.sqlite;

import app.codec.text.runtime.core.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.s.upload.PriorityTask;
import com.bytedance.sdk.component.track.api.CacheHost;
import com.bytedance.sdk.component.track.api.ExecutorConfig;
import com.bytedance.sdk.component.track.api.net.HttpClient;
import com.bytedance.sdk.component.track.api.net.HttpResponse;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the two TaskStore entry points, reportEvent and reportPending, and hands all network
 * work to the executor from the host's ExecutorConfig.
 */
public class EventReporter implements TaskStore {

    /**
     * Captured from the host at construction; getContext falls back to the host if this is null.
     */
    private final Context context;

    /**
     * Persistence for pending entries: ReportTask inserts, updates and deletes rows here, and
     * reportPending reads them all back.
     */
    private final CacheStore taskDao;

    /**
     * Source of the ExecutorConfig, which is fetched again on every call rather than cached.
     */
    private CacheHost sdkContext;

    /**
     * sdkContext must be non-null, because its context is read immediately.
     */
    public EventReporter(CacheStore taskDao, CacheHost sdkContext) {
        this.context = sdkContext.getContext();
        this.taskDao = taskDao;
        this.sdkContext = sdkContext;
    }

    @SuppressLint("StaticFieldLeak")
    public class ReportTask extends PriorityTask {

        private final CacheEntry entry;
        private final String clientId;
        private final Map<String, String> extraParams;

        /**
         * Replaces placeholder tokens in the URL: timestamp tokens when either timestamp marker is
         * present, and client-id tokens when a marker is present and clientId is non-empty. A null
         * or empty URL is returned as is, and so is a URL with no markers.
         */
        private String fillTemplate(String dst) {
            if (!TextUtils.isEmpty(dst)) {
                if (dst.contains(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 118)) ||
                        dst.contains(StringDecoder.decode(new byte[]{}, 20))) {
                    // Read once, so both timestamp tokens receive the identical millisecond value.
                    final long millis = System.currentTimeMillis();
                    dst = dst.replace(StringDecoder.decode(new byte[]{}, 190), String.valueOf(millis));
                    dst = dst.replace(StringDecoder.decode(new byte[]{}, 90), String.valueOf(millis));
                }

                // With an empty clientId the client-id tokens are left in the URL unchanged.
                if ((dst.contains(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 132))
                        ||
                        dst.contains(StringDecoder.decode(new byte[]{}, 60)))
                        && !TextUtils.isEmpty(clientId)
                ) {
                    dst = dst.replace(StringDecoder.decode(new byte[]{}, 71), clientId);
                    dst = dst.replace(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 128), clientId);
                }
            }
            return dst;
        }

        @Override
        public void run() {
            // A missing config or context ends the task silently, without calling the result
            // callback.
            final ExecutorConfig mConfig = EventReporter.getSdkContext(EventReporter.this).getConfig();
            if (mConfig == null || EventReporter.getSdkContext(EventReporter.this).getContext() == null) {
                return;
            }
            if (!mConfig.isEnabled()) {
                return;
            }

            // A non-HTTP URL is reported with a message, no request is made, and the store is not
            // touched.
            if (!isHttpUrl(entry.getUrl())) {
                reportResult(null, mConfig, entry, entry.getUrl(),
                        StringDecoder.decode(new byte[]{}, 83));
                return;
            }

            // A count of zero means the retry budget is used up: the entry is deleted and reported
            // without a request.
            if (entry.getRetryCount() == 0) {
                EventReporter.getTaskDao(EventReporter.this).delete(entry);
                reportResult(null, mConfig, entry, entry.getUrl(),
                        StringDecoder.decode(new byte[]{}, 197));
                return;
            }

            try {
                // New entries start at 5, so this persists the entry before its first attempt,
                // where reportPending can find it if this run does not finish.
                if (entry.getRetryCount() == 5) {
                    EventReporter.getTaskDao(EventReporter.this).insert(entry);
                }

                // When offline, the entry stays stored with its count unchanged, so a later
                // reportPending retries it.
                if (!mConfig.isNetworkAvailable(EventReporter.this.getContext())) {
                    reportResult(null, mConfig, entry, entry.getUrl(),
                            com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 46));
                    return;
                }

                final long startTime = System.currentTimeMillis();
                String url;
                // Mode 0 turns on placeholder substitution; any other mode sends the stored URL
                // verbatim.
                if (mConfig.getReplaceMode() == 0) {
                    url = fillTemplate(entry.getUrl());
                    if (entry.isNeedRandom()) {
                        url = fillRandomAndTime(url);
                    }
                } else {
                    url = entry.getUrl();
                }

                final HttpClient call = mConfig.createRequest();
                // Without a client the task returns before sending, and the stored entry keeps its
                // retry count.
                if (call == null) {
                    buildResultJson(null, entry, url,
                            com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 210));
                    return;
                }

                call.addHeader(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 253), mConfig.getRequestHeader());
                call.addHeader(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 41),
                        StringDecoder.decode(new byte[]{}, 119));

                // Only reportEvent passes params; entries resubmitted from the store get null, so
                // they send no such header.
                if (extraParams != null) {
                    JSONObject obj = new JSONObject();
                    for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                        obj.put(entry.getKey(), entry.getValue());
                    }
                    call.addHeader(StringDecoder.decode(new byte[]{}, 37), obj.toString());
                }
                call.setUrl(url);

                // An exception during execution is handled exactly like a failed response, through
                // the null branch below.
                HttpResponse response;
                try {
                    response = call.execute();
                } catch (Throwable e) {
                    response = null;
                }

                if (response != null && response.isSuccess()) {
                    EventReporter.getTaskDao(EventReporter.this).delete(entry);
                    EventReporter.getSdkContext(EventReporter.this);
                    final long endTime = System.currentTimeMillis();
                } else {
                    // 8848 drops the entry at once; it is then still counted down below
                    if (response != null && response.getCode() == 8848) {
                        response.getMessage();
                        EventReporter.getTaskDao(EventReporter.this).delete(entry);
                    }

                    EventReporter.getSdkContext(EventReporter.this);
                    // Example: an entry starting at 5 is updated to 4, 3, 2 and 1 on successive
                    // failures, and is deleted when the fifth failure brings it to 0.
                    entry.setRetryCount(entry.getRetryCount() - 1);
                    if (entry.getRetryCount() == 0) {
                        EventReporter.getTaskDao(EventReporter.this).delete(entry);
                        EventReporter.getSdkContext(EventReporter.this);
                    } else {
                        EventReporter.getTaskDao(EventReporter.this).update(entry);
                    }
                    if (response != null) {
                        response.getMessage();
                        final long endTime = System.currentTimeMillis();
                    } else {
                        final long endTime = System.currentTimeMillis();
                    }
                }

                // Success and failure both end here with a null message, so the callback sees the
                // response code and body.
                reportResult(response, mConfig, entry, url, null);
            } catch (Throwable e) {
                // do nothing
            }
        }

        /**
         * Swaps a random token for nextLong from a new SecureRandom and a time token for the
         * current millis. A failure is logged, and the string is returned with whatever
         * substitutions were already made.
         */
        public String fillRandomAndTime(String result) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    result = result.replace(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 44),
                            String.valueOf(EventReporter.getRandom().nextLong()));

                    result = result.replace(StringDecoder.decode(new byte[]{}, 245), String.valueOf(System.currentTimeMillis()));
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
            }

            return result;
        }

        /**
         * True only for a non-empty string that starts with one of two prefixes; startsWith
         * compares case-sensitively.
         */
        public boolean isHttpUrl(String url) {
            return !TextUtils.isEmpty(url) &&
                    (url.startsWith(StringDecoder.decode(new byte[]{}, 248)) ||
                    url.startsWith(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 177)));
        }

        /**
         * Created only by reportEvent and submitTasks; params may be null.
         */
        private ReportTask(CacheEntry entry, String clientId, Map<String, String> params) {
            super(StringDecoder.decode(new byte[]{}, 14));
            this.entry = entry;
            this.clientId = clientId;
            this.extraParams = params;
        }

        /**
         * Passes the entry's policy object along with the summary, and logs any exception from the
         * callback instead of propagating it.
         */
        private void reportResult(final HttpResponse resp, final ExecutorConfig mConfig, final CacheEntry entry, final String url, final String msg) {
            try {
                JSONObject jsonObject = buildResultJson(resp, entry, url, msg);
                mConfig.onReportResult(this.entry.getPolicy(), jsonObject);
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
        }

        /**
         * Returns an empty object for a null entry. A JSONException stops filling, and the object
         * built so far is returned.
         */
        private JSONObject buildResultJson(final HttpResponse resp, final CacheEntry entry, final String url, final String msg) {
            JSONObject obj = new JSONObject();
            if (entry == null) {
                return obj;
            }
            try {
                byte[] buf = new byte[17];
                buf[0] = 50;
                buf[1] = 76;
                buf[2] = 51;
                buf[3] = 76;
                buf[4] = 116;
                buf[5] = 77;
                buf[6] = 87;
                buf[7] = 107;
                buf[8] = 49;
                buf[9] = 82;
                buf[10] = 70;
                buf[11] = 69;
                buf[12] = 82;
                buf[13] = 103;
                buf[14] = 65;
                buf[15] = 61;
                buf[16] = 10;
                // Attempts used, as 5 minus the remaining count: a first-try success reports 0,
                // and a first failure, counted down to 4, reports 1.
                obj.put(StringDecoder.decode(buf, 77), 5 - entry.getRetryCount());
                JSONObject json = entry.getPolicy();
                if (json != null) {
                    // optString with a default yields an empty string when the policy lacks the
                    // key.
                    String traceId = json.optString(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 29), "");
                    obj.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 214), traceId);
                }
                obj.put(StringDecoder.decode(new byte[]{}, 19), url);
                obj.put(StringDecoder.decode(new byte[]{}, 202), System.currentTimeMillis());
                obj.put(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 218), msg);
                if (resp != null) {
                    obj.put(StringDecoder.decode(new byte[]{}, 22), resp.getCode());

                    String respData = resp.getBody();
                    if (!TextUtils.isEmpty(respData)) {
                        // Response bodies are capped at 5000 characters to bound the size of the
                        // callback payload.
                        if (respData.length() > 5000) {
                            respData = respData.substring(0, 5000);
                        }
                        obj.put(StringDecoder.decode(new byte[]{}, 249), respData);
                    }
                    obj.put(StringDecoder.decode(new byte[]{}, 255), resp.isSuccess() ? 1 : 0);
                }
            } catch (JSONException e) {
                // do nothing
            }
            return obj;
        }
    }

    public Context getContext() {
        // Prefers the context captured at construction and falls back to the host's current one.
        return context == null ? this.sdkContext.getContext() : context;
    }

    private static Random createRandom() {
        // SecureRandom.getInstanceStrong() needs API 26
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable ex) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }

    /**
     * Builds a fresh generator on every call; nothing is cached.
     */
    public static Random getRandom() {
        return createRandom();
    }

    /**
     * Static bridge that lets the anonymous task in reportPending reach the private submitTasks;
     * the list is raw and is expected to hold CacheEntry objects.
     */
    public static void submitPending(EventReporter reporter, List list, String clientId) {
        reporter.submitTasks(list, clientId);
    }

    @Override
    public void reportEvent(String clientId, List<String> urls, boolean needRandom, Map<String, String> params, JSONObject polity) {
        final ExecutorConfig mConfig = sdkContext.getConfig();
        if (mConfig == null || sdkContext.getContext() == null) {
            return;
        }
        if (mConfig.getExecutor() == null) {
            return;
        }
        if (!mConfig.isEnabled()) {
            return;
        }

        if (urls == null || urls.size() == 0) {
            return;
        }

        for (String url : urls) {
            String event = UUID.randomUUID().toString() + com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 135)
                    + System.currentTimeMillis();
            final CacheEntry entry = new CacheEntry(event, url, needRandom, 5, polity, 1);
            ReportTask task = new ReportTask(entry, clientId, params);
            mConfig.getExecutor().execute(task);
        }
    }

    @Override
    public void reportPending(String clientId) {
        final ExecutorConfig mConfig = sdkContext.getConfig();
        if (mConfig == null || sdkContext.getContext() == null) {
            return;
        }
        if (!mConfig.isEnabled()) {
            return;
        }

        PriorityTask task = new PriorityTask(StringDecoder.decode(new byte[]{}, 118)) {
            @Override
            public void run() {
                List<CacheEntry> entities = EventReporter.getTaskDao(EventReporter.this).queryAll();
                EventReporter.submitPending(EventReporter.this, entities, clientId);
            }
        };

        task.setPriority(1);
        if (mConfig.getExecutor() != null) {
            mConfig.getExecutor().execute(task);
        }
    }

    private void submitTasks(List<CacheEntry> entities, String clientId) {
        // The config is read once. If it or its executor is null, every entry is skipped, and
        // resubmitted tasks carry no extra params.
        if (entities == null || entities.size() == 0) {
            return;
        }

        final ExecutorConfig mConfig = sdkContext.getConfig();

        for (CacheEntry e : entities) {
            if (mConfig == null || mConfig.getExecutor() == null) {
                continue;
            }

            ReportTask task = new ReportTask(e, clientId, null);
            mConfig.getExecutor().execute(task);
        }
    }

    // Accessors used by the task classes
    public static CacheHost getSdkContext(EventReporter reporter) {
        return reporter.sdkContext;
    }

    public static CacheStore getTaskDao(EventReporter reporter) {
        return reporter.taskDao;
    }
}
