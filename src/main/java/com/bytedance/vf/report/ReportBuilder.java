/*
 * Builds a JSON crash-report payload. create fills the base fields for one throwable: build and
 * crash times, stack trace, out-of-memory flag, process and thread details, memory info and thread
 * stacks. The chainable add methods then append further sections to the same object. Every
 * top-level key comes from a decoded byte array, so field names are not visible here. Most writes
 * go through put, which logs and swallows errors, so a bad value loses one field instead of
 * aborting the build.
 */
package com.bytedance.vf.report;

import app.codec.text.decoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.activity.tracker.ActivityTracker;
import com.bytedance.diagnostics.util.DebugLog;
import com.bytedance.diagnostics.util.MemoryInfoCollector;
import com.bytedance.diagnostics.util.StackTraceUtils;
import com.bytedance.sdk.component.utils.n;
import com.alvotec.text.cipher.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportBuilder {

    /**
     * Shared by reference: getPayload returns this object, and create lets MemoryInfoCollector
     * write into it directly.
     */
    public JSONObject payload;

    public ReportBuilder() {
        payload = new JSONObject();
    }

    /**
     * A crashTime of 0 means unknown and is replaced by now. The field written at 178 is always
     * the build time, separate from crashTime at 184.
     */
    public static ReportBuilder create(long crashTime, Context context, @Nullable Thread thread,
                                       @NonNull Throwable throwable) {
        if (crashTime == 0) {
            crashTime = System.currentTimeMillis();
        }

        ReportBuilder builder = new ReportBuilder();

        builder.put(StringDecoder.decode(new byte[]{}, 66), 1);

        builder.put(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 234));

        builder.put(StringCipher.decode(new byte[]{}, 16), System.currentTimeMillis());

        builder.put(StringDecoder.decode(new byte[]{}, 106), StackTraceUtils.getStackTraceString(throwable));

        builder.put(StringCipher.decode(new byte[]{}, 159), StackTraceUtils.isOutOfMemory(throwable));

        builder.put(StringDecoder.decode(new byte[]{}, 12), crashTime);

        builder.put(StringCipher.decode(new byte[]{}, 118), MemoryInfoCollector.getProcessName(context));

        // The flag is written only outside the main process; in the main process the field is
        // absent rather than 0.
        if (!MemoryInfoCollector.isMainProcess(context)) {
            builder.put(StringCipher.decode(new byte[]{}, 14), 1);
        }

        MemoryInfoCollector.collectMemoryInfo(context, builder.getPayload());

        // With a null thread no thread-name field is written, and getThreadStacks receives null.
        String threadName = null;
        if (thread != null) {
            threadName = thread.getName();
        }
        if (threadName != null) {
            builder.put(StringCipher.decode(new byte[]{}, 134), threadName);
        }

        builder.put(StringDecoder.decode(new byte[]{}, 180), StackTraceUtils.getThreadStacks(threadName));

        return builder;
    }

    /**
     * Wraps an existing object, so every later add modifies the caller's JSONObject in place.
     */
    public ReportBuilder(JSONObject payload) {
        this.payload = payload;
    }

    public JSONObject getPayload() {
        return payload;
    }

    /**
     * jsonProvider must be non-null; its getInfo result is stored as returned.
     */
    public ReportBuilder addJsonProvider(DeviceInfo jsonProvider) {
        put(StringCipher.decode(new byte[]{}, 205), jsonProvider.getInfo());
        return this;
    }

    /**
     * The raw millis are put before formatting, so if the decoded date pattern is rejected, the
     * exception is caught after the numeric field already exists; the formatted string uses the
     * default locale.
     */
    public ReportBuilder addTime(long crashTime) {
        try {
            put(StringDecoder.decode(new byte[]{}, 160), crashTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 167), Locale.getDefault());
            String startTime = dateFormat.format(new Date(crashTime));
            put(StringDecoder.decode(new byte[]{}, 177), startTime);
        } catch (Exception e) {
            n.vf(e);
        }
        return this;
    }

    public ReportBuilder addActivityTracker(ActivityTracker activityTracker) {

        put(StringDecoder.decode(new byte[]{}, 250), activityTracker.toJson());

        put(StringDecoder.decode(new byte[]{}, 57), activityTracker.getRunningTasksJson());

        return this;
    }

    /**
     * Writes straight to payload instead of through put, catching only JSONException.
     */
    public ReportBuilder addErrorInfo(int errorCode, String errorMessage) {
        try {

            payload.put(StringCipher.decode(new byte[]{}, 55), errorCode);

            payload.put(StringCipher.decode(new byte[]{}, 233), errorMessage);
        } catch (JSONException e) {
            n.vf(e);
        }
        return this;
    }

    /**
     * A null map still writes an empty array, under a key decoded from different arguments than
     * the non-null case. Each entry becomes an object with its key and count; for example, {a=2,
     * b=5} yields two objects. Any exception skips the final put, so nothing is added.
     */
    public ReportBuilder addCounts(Map<String, Integer> counter) {

        JSONArray jsonArray = new JSONArray();
        try {
            if (counter == null) {
                payload.put(StringDecoder.decode(new byte[]{}, 249), jsonArray);
                return this;
            }

            for (String key : counter.keySet()) {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, 129), key);

                object.put(StringCipher.decode(new byte[]{}, 241), counter.get(key));

                jsonArray.put(object);
            }

            payload.put(StringDecoder.decode(new byte[]{}, 243), jsonArray);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * A null or empty list writes an empty array under a key decoded differently from the
     * non-empty case.
     */
    public ReportBuilder addList(List<String> events) {
        JSONArray jsonArray = new JSONArray();

        if (events == null || events.isEmpty()) {
            put(StringDecoder.decode(new byte[]{}, 36), jsonArray);
            return this;
        }

        for (String line : events) {
            jsonArray.put(line);
        }

        put(StringCipher.decode(new byte[]{}, 232), jsonArray);

        return this;
    }

    /**
     * TextUtils.isEmpty treats null like an empty string, so neither adds a field.
     */
    public ReportBuilder addString(@NonNull String path) {
        if (!TextUtils.isEmpty(path)) {
            put(StringDecoder.decode(new byte[]{}, 101), path);
        }

        return this;
    }

    /**
     * A null json makes org.json's put remove the key instead of storing null.
     */
    public ReportBuilder addJson(JSONObject json) {

        put(StringDecoder.decode(new byte[]{}, 142), json);
        return this;
    }

    /**
     * A null or empty map adds nothing. Integer keys become string names, so {3="x"} becomes
     * {"3":"x"}. A failing entry is logged and skipped, and the rest are kept.
     */
    public ReportBuilder addIntegerStringMap(Map<Integer, String> map) {
        if (map == null || map.size() <= 0) {
            return this;
        }
        JSONObject jsonObject = new JSONObject();
        Set<Integer> list = map.keySet();
        for (Integer integer : list) {
            try {
                jsonObject.put(String.valueOf(integer), map.get(integer));
            } catch (JSONException e1) {
                DebugLog.logException(e1);
            }
        }
        try {
            payload.put(StringCipher.decode(new byte[]{}, 126), jsonObject);
        } catch (JSONException e1) {
            n.vf(e1);
        }
        return this;
    }

    /**
     * A null map adds nothing, while an empty map adds an empty object.
     */
    public ReportBuilder addStringMap(Map<? extends String, ? extends String> map) {
        if (map != null) {
            final JSONObject json = new JSONObject();
            for (String key : map.keySet()) {
                try {
                    json.put(key, map.get(key));
                } catch (JSONException e) {
                    n.vf(e);
                }
            }

            put(StringCipher.decode(new byte[]{}, 71), json);
        }
        return this;
    }

    /**
     * extraLog must be non-null, unlike addList; an empty list still writes an empty array.
     */
    public ReportBuilder addStringList(List<String> extraLog) {
        final JSONArray jsonArray = new JSONArray();
        for (String log : extraLog) {
            jsonArray.put(log);
        }
        put(StringDecoder.decode(new byte[]{}, 22), jsonArray);
        return this;
    }

    /**
     * Errors are logged and swallowed so callers can chain without try blocks; a null value
     * removes the key in org.json.
     */
    public void put(@NonNull String key, @Nullable Object value) {
        try {
            payload.put(key, value);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

}
