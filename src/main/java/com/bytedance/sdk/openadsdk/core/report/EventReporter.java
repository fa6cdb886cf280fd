/*
 * Gathers timing, status and range events for one ad into a single JSON object, extraInfo, and
 * sends it once as one log entry through AdEventReporter.sendLogMap. Almost every public method
 * posts a Runnable to the shared handler from MainHandler; that task stamps
 * System.currentTimeMillis() into a small JSONObject and stores it under a key in extraInfo, or
 * appends it to one of two arrays capped at 10 entries. The send happens in submitReport, whose
 * task runs only once setForced(true) was called or both markReady and mergeExtra set their flags,
 * and at most once per instance. A second path, recordStatus, recordStateChange and sendExtraInfo,
 * runs on the caller's thread, builds extraJson and hands it once to StatsReporter. Because tasks
 * posted to one Handler run one at a time in posting order, events posted before submitReport's
 * task are already in the object it sends.
 */
package com.bytedance.sdk.openadsdk.core.report;

import app.codec.strings.text.util.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.pitaya.LogReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.listener.AnimationConfig;
import com.alvotec.guard.text.TextDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventReporter implements AnimationConfig {
    /**
     * Every posted event writes into this object and submitReport sends it. It stays null with the
     * no-arg constructor, and then putJson drops every write aimed at it.
     */
    private JSONObject extraInfo;
    /**
     * Passed to sendLogMap as the log tag, compared with two fixed values before some LogReporter
     * calls, and used as the lookup key for the config value in sendExtraInfo.
     */
    private String tag;
    /**
     * May be null; reportTemplate skips its template-kind entry, and sendExtraInfo returns early,
     * when it is.
     */
    private AdModel ad;
    /**
     * Filled only by reportRenderStart and reportRenderFinish, in call order. It is attached to
     * extraInfo at send time only if it holds at least one entry.
     */
    private JSONArray cacheArray;
    /**
     * Filled only by reportRange and reportPlayRange, so the two share the 10-entry cap that
     * addToArray enforces.
     */
    private JSONArray pendingArray;
    /**
     * Set by markReady on the caller's thread; one half of the ready-and-finished condition in
     * computeSendable.
     */
    private Boolean isReady = false;
    /**
     * Set only inside mergeExtra's posted task, and only when both extraInfo and the merged object
     * are non-null.
     */
    private Boolean isFinished = false;
    /**
     * When true, computeSendable ignores the other two flags.
     */
    private Boolean isForced = false;
    /**
     * Set after the send call in submitReport; every later submitReport task returns at its first
     * check because of it.
     */
    private boolean isReported = false;
    /**
     * Read when reportSummary's task runs, so it must be set before that task executes to appear
     * in the summary.
     */
    private int sourceType;

    /**
     * Set by reportSummary and used as the base for the durations in recordStateChange and
     * sendExtraInfo. Until reportSummary's task has run it holds 0, so those durations equal the
     * full current epoch time.
     */
    private AtomicLong startTime = new AtomicLong();
    /**
     * Last statusCode given to recordStatus; sendExtraInfo sends nothing while it is 0.
     */
    private volatile int status = 0;
    /**
     * Makes sendExtraInfo a one-shot once an ad is present; it is set before the show-type and
     * status checks, so a call that returns there still uses up the single chance.
     */
    private volatile boolean isDone = false;
    /**
     * Created lazily by recordStatus, recordStateChange or sendExtraInfo; it is separate from
     * extraInfo and goes only to StatsReporter.
     */
    private JSONObject extraJson;

    /**
     * The initialJson object itself is kept, not copied, so every later event writes into the
     * caller's object. Both arrays start empty, which lets the render and range methods append
     * straight away.
     */
    public EventReporter(String tagName, AdModel adModel, JSONObject initialJson) {
        this.tag = TextDecoder.decode(new byte[]{}, 253);
        this.tag = tagName;
        this.ad = adModel;
        this.extraInfo = initialJson;
        this.cacheArray = new JSONArray();
        this.pendingArray = new JSONArray();
    }

    /**
     * Leaves extraInfo, both arrays and ad null, so event writes are dropped by the null checks in
     * putJson and addToArray, and sendExtraInfo returns at its ad check.
     */
    public EventReporter() {
        this.tag = StringDecoder.decode(new byte[]{}, 11);
    }

    // The report is sent once forced, or once both ready and finished.
    private boolean computeSendable() {
        // Read only inside submitReport's posted task; markReady and setForced write these flags
        // from whatever thread calls them.
        return isForced || (isFinished && isReady);
    }

    /**
     * Plain field write on the caller's thread, not posted.
     */
    public void setSourceType(int type) {
        this.sourceType = type;
    }

    /**
     * Stores an entry holding the time and the code under the caller's eventName in extraInfo,
     * replacing any earlier entry of that name. Unless the tag equals one of two fixed values, it
     * also sends the timestamp to LogReporter.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportErrorCode(final int code, final String eventName) {
        try {
            // The surrounding try covers only getting the handler and posting. Anything thrown
            // later inside run() happens on the handler's thread and is not caught here.
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 130), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 47), Integer.valueOf(code));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, eventName, json);
                    // Tags equal to either of these two values skip the LogReporter call, but the
                    // entry above is still stored.
                    if (!EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 42)) && !EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 115))) {
                        // The logged message is the timestamp as decimal text followed by a fixed
                        // suffix.
                        LogReporter.getInstance().log(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 153), String.valueOf(currentTimeMillis) + StringDecoder.decode(new byte[]{}, 180));
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 143), e.getMessage());
        }
    }

    /**
     * Same shape as reportErrorCode: an entry with time and code goes under eventName, and
     * LogReporter is called unless the tag matches one of two fixed values. The keys inside the
     * entry differ from reportErrorCode's.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportStatusCode(final int code, final String eventName) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 119), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 136), Integer.valueOf(code));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, eventName, json);
                    if (!EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 128)) && !EventReporter.this.tag.equals(StringDecoder.decode(new byte[]{}, 146))) {
                        LogReporter.getInstance().log(TextDecoder.decode(new byte[]{}, 34), TextDecoder.decode(new byte[]{}, 21), String.valueOf(currentTimeMillis) + StringDecoder.decode(new byte[]{}, 250));
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 66), e.getMessage());
        }
    }

    /**
     * Builds the summary entry under one fixed key and resets startTime, the base for later
     * durations; calling it again overwrites both. The WebViewPool counts are read when the task
     * runs, not when this method is called.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportSummary() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The same stored value is then read back for the entry, so the summary's time
                    // and startTime are equal.
                    EventReporter.this.startTime.set(System.currentTimeMillis());
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 195), Long.valueOf(EventReporter.this.startTime.get()));
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 111), Integer.valueOf(AdRenderConfig.getShowType(EventReporter.this.ad)));
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 83), Integer.valueOf(EventReporter.this.sourceType));
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 178), Integer.valueOf(WebViewPool.getInstance().getTotalCount()));
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 176), Integer.valueOf(WebViewPool.getInstance().getPrimaryCount()));
                    // When no native info is available, a fixed string goes under a different key,
                    // so exactly one of the two keys appears in the summary.
                    AdExtraInfo info = AdRenderConfig.getNativeInfo(EventReporter.this.ad);
                    if (info != null) {
                        EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 145), info.getVersion());
                    } else {
                        EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 20));
                    }
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 55), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 225), e.getMessage());
        }
    }

    /**
     * Copies each key of extra into extraInfo, overwriting same-named entries, then marks the
     * report finished and asks for the send. If extraInfo or extra is null nothing happens,
     * isFinished stays false, and only setForced(true) can then make the report sendable.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void mergeExtra(final JSONObject extra) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (EventReporter.this.extraInfo != null && extra != null) {
                        Iterator<String> keys = extra.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Uses the public overload, so values from extra always replace
                            // existing entries.
                            EventReporter.this.putJson(EventReporter.this.extraInfo, key, extra.opt(key));
                        }
                        EventReporter.this.isFinished = true;
                        // submitReport posts another task, so the send runs only after every task
                        // that was queued before it.
                        EventReporter.this.submitReport();
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 131), e.getMessage());
        }
    }

    /**
     * Appends one range entry to pendingArray with start, end, type, a fixed marker value, the
     * name and the duration. An empty or null name, or end below start, is dropped. Example: start
     * 100 and end 350 store a duration of 250; start 100 and end 99 store nothing. Once the array
     * holds 10 entries, further ranges are dropped.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportRange(final String name, final long start, final long end, final int type) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(name) && end >= start) {
                        JSONObject json = new JSONObject();
                        EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 139), Long.valueOf(start));
                        EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 185), Long.valueOf(end));
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 31), Integer.valueOf(type));
                        // The value under this key is a constant for this method, separating its
                        // entries from reportPlayRange's in the shared array.
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 186), TextDecoder.decode(new byte[]{}, 224));
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 162), name);
                        // end is already known to be at least start here, so the duration is never
                        // negative.
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 183), Long.valueOf(end - start));
                        EventReporter.this.addToArray(EventReporter.this.pendingArray, json);
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 51), e.getMessage());
        }
    }

    /**
     * Same checks and fields as reportRange, with its own keys and marker value. It appends to the
     * same pendingArray, so play ranges and plain ranges together share one 10-entry cap.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportPlayRange(final String name, final long start, final long end, final int type) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(name) && end >= start) {
                        JSONObject json = new JSONObject();
                        EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 189), Long.valueOf(start));
                        EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 28), Long.valueOf(end));
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 1), Integer.valueOf(type));
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 151), TextDecoder.decode(new byte[]{}, 23));
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 58), name);
                        EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 79), Long.valueOf(end - start));
                        EventReporter.this.addToArray(EventReporter.this.pendingArray, json);
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 62), e.getMessage());
        }
    }

    /**
     * Stores only a timestamp under the caller's eventName. A null or empty eventName is dropped
     * by putJson, and a repeated name replaces the earlier time.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportPageUrl(final String eventName) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 63), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, eventName, json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 38), e.getMessage());
        }
    }

    /**
     * Like reportPageUrl, and it also logs the timestamp through LogReporter unless the tag equals
     * one of two fixed values.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportAdUrl(final String eventName) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 24), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, eventName, json);
                    if (!EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 201)) && !EventReporter.this.tag.equals(StringDecoder.decode(new byte[]{}, 223))) {
                        LogReporter.getInstance().log(TextDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 225), String.valueOf(currentTimeMillis) + TextDecoder.decode(new byte[]{}, 47));
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 104), e.getMessage());
        }
    }

    /**
     * Timestamp-only entry under the caller's eventName, replacing any earlier one of that name.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportStage(final String eventName) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 79), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, eventName, json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 105), e.getMessage());
        }
    }

    /**
     * Same as reportStage with a different key inside the entry.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportLabel(final String eventName) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 42), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, eventName, json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 88), e.getMessage());
        }
    }

    /**
     * Stores the time, the value and, when message is non-null, the message under one fixed key,
     * so each call replaces the previous call's entry.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportInt(final int value, final String message) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 0), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 11), Integer.valueOf(value));
                    if (message != null) {
                        EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 12), message);
                    }
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 28), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 130), e.getMessage());
        }
    }

    /**
     * Adds a timestamp to the caller's object in place, or to a new object when extra is null, and
     * stores it under a fixed key. Because the caller's object is stored by reference, later
     * changes the caller makes to it also show up in the sent report.
     */
    public void reportJson(final JSONObject extra) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The caller's object is used directly, not copied, so the timestamp key is
                    // added to it.
                    JSONObject json = extra;
                    if (json == null) {
                        json = new JSONObject();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 218), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 24), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 144), e.getMessage());
        }
    }

    /**
     * Unlike reportJson and reportExtra, a null argument is rejected on the caller's thread before
     * anything is posted, so no entry is written.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportObject(final JSONObject extra) {
        if (extra == null) {
            return;
        }
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Writes the timestamp into the caller's object itself before storing that
                    // object by reference.
                    EventReporter.this.putJson(extra, StringDecoder.decode(new byte[]{}, 122), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 81), extra);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 120), e.getMessage());
        }
    }

    /**
     * Same behaviour as reportJson, a null argument becoming a fresh object, but with its own
     * timestamp key and its own extraInfo key.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportExtra(final JSONObject extra) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = extra;
                    if (json == null) {
                        json = new JSONObject();
                    }
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 128), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 94), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 141), e.getMessage());
        }
    }

    /**
     * The empty check runs inside the task, so a null or empty value still posts a task that then
     * writes nothing.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportTag(final String value) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 157), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 208), value);
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 84), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 46), e.getMessage());
        }
    }

    /**
     * Same shape as reportTag with different keys; null or empty input writes nothing.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportMessage(final String value) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 15), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 70), value);
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 193), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 136), e.getMessage());
        }
    }

    /**
     * Results in an entry holding only a timestamp under reportJson's key.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportEmpty() {
        reportJson(null);
    }

    /**
     * Sends extraInfo once. The posted task returns unless the report is sendable and not yet
     * sent, attaches the non-empty arrays, wraps extraInfo in a one-entry map, and hands it to
     * AdEventReporter.sendLogMap. A call that finds the flags unmet leaves nothing queued;
     * markReady and setForced do not trigger a send, so submitReport must run again after them.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void submitReport() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!EventReporter.this.computeSendable() || EventReporter.this.isReported) {
                        return;
                    }
                    // An empty array is not attached, so its key is absent from the report rather
                    // than holding an empty array.
                    if (EventReporter.this.cacheArray != null && EventReporter.this.cacheArray.length() != 0) {
                        try {
                            // The array is stored by reference; it is not copied.
                            EventReporter.this.extraInfo.put(StringDecoder.decode(new byte[]{}, 6), EventReporter.this.cacheArray);
                        } catch (Exception ignored) {
                        }
                    }
                    if (EventReporter.this.pendingArray != null && EventReporter.this.pendingArray.length() != 0) {
                        try {
                            EventReporter.this.extraInfo.put(StringDecoder.decode(new byte[]{}, 250), EventReporter.this.pendingArray);
                        } catch (Exception ignored) {
                        }
                    }
                    // The map carries extraInfo as its only entry.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(TextDecoder.decode(new byte[]{}, 122), EventReporter.this.extraInfo);
                    // Called right before each send, inside the same task.
                    AdSdkManager.getInstance().prepare();
                    AdEventReporter.sendLogMap(EventReporter.this.ad, EventReporter.this.tag, TextDecoder.decode(new byte[]{}, 246), hashMap);
                    // Set only after sendLogMap returns, within the same task, so no second send
                    // can start between the check and this line.
                    EventReporter.this.isReported = true;
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 50), e.getMessage());
        }
    }

    /**
     * Plain write on the caller's thread with no send; submitReport must still be called
     * afterwards.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void markReady() {
        this.isReady = true;
    }

    /**
     * true makes the report sendable regardless of the other flags. false restores the
     * ready-and-finished requirement if set before submitReport's task runs.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void setForced(boolean forced) {
        this.isForced = forced;
    }

    /**
     * Timestamp-only entry under a fixed key, replaced on each call.
     */
    public void reportLoadStart() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 146), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 61), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 218), e.getMessage());
        }
    }

    /**
     * Writes two separate entries under two fixed keys, each holding its own timestamp. The two
     * times are read back-to-back, so they differ by at most the time the first write takes.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportLoadTime() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 218), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 31), json);
                    long secondTimeMillis = System.currentTimeMillis();
                    JSONObject secondJson = new JSONObject();
                    EventReporter.this.putJson(secondJson, TextDecoder.decode(new byte[]{}, 182), Long.valueOf(secondTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 151), secondJson);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 91), e.getMessage());
        }
    }

    /**
     * Stores the time and templateType under a fixed key. When ad is non-null it also adds one of
     * two keys depending on AdRenderConfig.isCustomTemplate, so exactly one appears; with a null
     * ad neither appears.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportTemplate(final int templateType) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 167), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 213), Integer.valueOf(templateType));
                    if (EventReporter.this.ad != null) {
                        if (AdRenderConfig.isCustomTemplate(EventReporter.this.ad)) {
                            EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 222), TextDecoder.decode(new byte[]{}, 32));
                        } else {
                            EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 51));
                        }
                    }
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 139), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 163), e.getMessage());
        }
    }

    /**
     * Timestamp-only entry under a fixed key, replaced on each call.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportPlayStart() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 209), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 27), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 87), e.getMessage());
        }
    }

    /**
     * Same shape as reportAdUrl: a timestamp under the caller's eventName, plus a LogReporter call
     * unless the tag matches one of two fixed values.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportPlayError(final String eventName) {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 113), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, eventName, json);
                    if (!EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 234)) && !EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 86))) {
                        LogReporter.getInstance().log(StringDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 97), String.valueOf(currentTimeMillis) + TextDecoder.decode(new byte[]{}, 105));
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 103), e.getMessage());
        }
    }

    /**
     * Stores a timestamp under a fixed key, then for tags other than two fixed values decides
     * whether to call LogReporter.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportLoadSuccess() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 51), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 231), json);
                    if (!EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 116)) && !EventReporter.this.tag.equals(TextDecoder.decode(new byte[]{}, 130))) {
                        // optInt gives -1 when the key is absent, so only a stored value of
                        // exactly 2 takes this branch. Example: value 2 logs a debug line and
                        // skips LogReporter; absent gives -1, so LogReporter is called.
                        if (EventReporter.this.extraInfo.optInt(StringDecoder.decode(new byte[]{}, 83), -1) == 2) {
                            LogUtils2.logDebug(EventReporter.this.tag, TextDecoder.decode(new byte[]{}, 47));
                            // Ends only the task; the timestamp entry above is already stored.
                            return;
                        }
                        LogReporter.getInstance().log(TextDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 137), String.valueOf(currentTimeMillis) + TextDecoder.decode(new byte[]{}, 123));
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 142), e.getMessage());
        }
    }

    /**
     * Timestamp-only entry under a fixed key, replaced on each call.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportShow() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 164), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 72), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 92), e.getMessage());
        }
    }

    /**
     * Same as reportShow but stored under its own extraInfo key.
     */
    public void reportPageShow() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 164), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 34), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 93), e.getMessage());
        }
    }

    /**
     * Because of the no-overwrite flag below, calls at times 100 and 200 leave 100 in the report;
     * every other timestamp method here keeps the latest time.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportFirstShow() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 97), Long.valueOf(currentTimeMillis));
                    // Keeps an earlier entry under this key instead of overwriting it
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 106), json, false);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 39), e.getMessage());
        }
    }

    /**
     * Timestamp-only entry under a fixed key, replaced on each call.
     */
    public void reportPageLoad() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 137), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 184), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 48), e.getMessage());
        }
    }

    /**
     * Appends a new entry with a fixed marker to cacheArray instead of replacing a key, so
     * repeated calls accumulate in order until the array holds 10 entries.
     */
    public void reportRenderStart() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 239), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 118));
                    EventReporter.this.addToArray(EventReporter.this.cacheArray, json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 105), e.getMessage());
        }
    }

    /**
     * Shares cacheArray with reportRenderStart, so starts and finishes together count toward the
     * 10-entry cap; an eleventh entry of either kind is dropped.
     */
    public void reportRenderFinish() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 29), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(json, StringDecoder.decode(new byte[]{}, 178), TextDecoder.decode(new byte[]{}, 188));
                    EventReporter.this.addToArray(EventReporter.this.cacheArray, json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 145), e.getMessage());
        }
    }

    /**
     * Unlike the two render methods above, this one writes a keyed entry into extraInfo, replaced
     * on each call.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportRenderEnd() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 36), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, TextDecoder.decode(new byte[]{}, 98), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 193), e.getMessage());
        }
    }

    /**
     * Timestamp-only entry under a fixed key, replaced on each call.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void reportFirstFrame() {
        try {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    EventReporter.this.putJson(json, TextDecoder.decode(new byte[]{}, 2), Long.valueOf(currentTimeMillis));
                    EventReporter.this.putJson(EventReporter.this.extraInfo, StringDecoder.decode(new byte[]{}, 87), json);
                }
            });
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 197), e.getMessage());
        }
    }

    /**
     * Runs on the caller's thread, not posted. It keeps statusCode in status, the gate
     * sendExtraInfo checks, and writes both codes into extraJson, replacing values from earlier
     * calls.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void recordStatus(int statusCode, int subCode, String message) {
        try {
            this.status = statusCode;
            if (this.extraJson == null) {
                this.extraJson = new JSONObject();
            }
            this.extraJson.put(StringDecoder.decode(new byte[]{}, 94), statusCode);
            this.extraJson.put(TextDecoder.decode(new byte[]{}, 20), subCode);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Runs on the caller's thread and writes the state, the time since startTime and a result flag
     * of 0 for success or 1 for failure. Example: startTime 5000 and now 5300 record 300.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void recordStateChange(boolean success, int state) {
        try {
            if (this.extraJson == null) {
                this.extraJson = new JSONObject();
            }
            this.extraJson.put(TextDecoder.decode(new byte[]{-89, -43, -91, -57, -67, -36, -83, 105, 45, 36}, 33), state);
            this.extraJson.put(TextDecoder.decode(new byte[]{}, 35), System.currentTimeMillis() - this.startTime.get());
            this.extraJson.put(TextDecoder.decode(new byte[]{}, 120), success ? 0 : 1);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Sends extraJson to StatsReporter at most once, on the caller's thread. A null ad returns
     * before isDone is set, so a later call can still send. After that, a show type other than 0,
     * or a status still 0, returns with nothing sent and isDone already true.
     */
    @Override // com.bytedance.sdk.openadsdk.listener.AnimationConfig
    public void sendExtraInfo(boolean withDuration) {
        try {
            if (this.isDone) {
                return;
            }
            if (this.ad == null) {
                return;
            }
            this.isDone = true;
            // The show type is read again for each use below rather than kept in a local.
            if (AdRenderConfig.getShowType(this.ad) == 0) {
                if (this.status == 0) {
                    return;
                }
                if (this.extraJson == null) {
                    this.extraJson = new JSONObject();
                }
                this.extraJson.put(TextDecoder.decode(new byte[]{}, 15), AdRenderConfig.getShowType(this.ad));
                this.extraJson.put(StringDecoder.decode(new byte[]{}, 244), AdRenderConfig.getVersion(this.ad));
                // The config value is looked up with the tag and the show type.
                this.extraJson.put(StringDecoder.decode(new byte[]{}, 219), SdkContext.getInstance().getConfigValue(this.tag, AdRenderConfig.getShowType(this.ad)));
                this.extraJson.put(StringDecoder.decode(new byte[]{}, 90), this.ad.getAdInfo());
                this.extraJson.put(TextDecoder.decode(new byte[]{}, 76), this.ad.getAdMeta());
                this.extraJson.put(StringDecoder.decode(new byte[]{}, 125), AdUtils.getAdType(this.ad));
                // With the flag set, the report also carries the time since startTime and the
                // constant 2 under another key.
                if (withDuration) {
                    this.extraJson.put(TextDecoder.decode(new byte[]{}, 9), System.currentTimeMillis() - this.startTime.get());
                    this.extraJson.put(TextDecoder.decode(new byte[]{}, 89), 2);
                }
                // extraJson is passed as it is; it is not cleared afterwards.
                StatsReporter.getInstance().report(this.extraJson);
            }
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    // Keeps at most 10 entries per array.
    private void addToArray(JSONArray array, Object value) {
        // A null array, as after the no-arg constructor, drops the value silently. At 10 entries
        // the new value is dropped and the existing ten are kept.
        if (array == null || array.length() >= 10) {
            return;
        }
        try {
            array.put(value);
        } catch (Exception e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 238), e.getMessage());
        }
    }

    /**
     * Always overwrites an existing key; reportFirstShow is the only caller of the no-overwrite
     * form.
     */
    public void putJson(JSONObject json, String key, Object value) {
        putJson(json, key, value, true);
    }

    /**
     * Returns without writing when json is null or the key is null or empty. With overwrite false
     * an existing key is left as it is. A failing put, such as a non-finite double, is logged and
     * skipped.
     */
    private void putJson(JSONObject json, String key, Object value, boolean overwrite) {
        if (json == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            if (!overwrite && json.has(key)) {
                return;
            }
            // In org.json, putting a null value removes the key instead of storing it.
            json.put(key, value);
        } catch (Exception e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 221), e.getMessage());
        }
    }
}
