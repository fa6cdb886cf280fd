/*
 * Implements the PitayaService behind the plugin function registered under id 10003. It loads the
 * plugin, tracks whether loading succeeded, forwards app foreground and background changes, and
 * relays events and data fetches. init must run first: the first caller to reach the send step
 * sets initStarted and sends request 1001 with a config JSON, the context, an executor, a bridge
 * and a result handler. That handler sets loaded from the result, reports the outcome and
 * duration, and on success registers for lifecycle changes, which are forwarded only while loaded
 * is true, whereas sendEvent and fetchData need only the plugin function. The bridge answers
 * plugin calls 1 (save) and 2 (query) against LogReporter and returns each reply under key 37.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import app.codec.StringDecoder;
import app.plugin.AdInteractionListener;
import com.text.codec.TextDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.bridge.EventParamBuilder;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.RequestReader;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.playmode.PlayModeChecker;
import com.bytedance.sdk.openadsdk.core.report2.AdEventManager;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pitaya 插件的加载、前后台通知以及事件调用
 */
@ATS(single = true, value = "pitaya")
public class PitayaPlugin implements ActivityLifecycleTracker.StateCallback, PitayaService {

    /**
     * Bridge handed to the plugin at init, built lazily by initBridge and then reused.
     */
    private Function<SparseArray<Object>, Object> pitayaCallback;
    /**
     * Set by the first init call that reaches the send step and never reset in this class, so a
     * later init while not loaded sends nothing and calls no callback.
     */
    private AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Written only by the init result handler, from result.isSuccess(); it gates isLoaded and the
     * lifecycle notifications.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Builds the bridge only when none exists, so repeated init attempts keep one instance.
     */
    private void initBridge() {
        if (pitayaCallback == null) {
            pitayaCallback = new PluginEventHandler() {
                @Override
                public <T> T applyFunction(final int what, PluginValueSet obj, Class<T> classType) {
                    // The plugin's request arrives as a SparseArray under the reserved key
                    // -99999979 and is read through RequestReader.
                    final SparseArray<Object> dst =
                            obj.objectValue(
                                    -99999979,
                                    SparseArray.class
                            );
                    final RequestReader src =
                            new RequestReader(dst);
                    try {
                        // Call 1 stores an entry: three strings read from the params JSON under
                        // key 10 go to LogReporter.save, and a JSON holding one true flag comes
                        // back under key 37.
                        if (what == 1
                        ) {
                            final JSONObject bytesObj =
                                    src.getParams().objectValue(
                                            10,
                                            JSONObject.class
                                    );
                            // optString returns an empty string for a missing key, so absent
                            // fields are saved as empty strings, not null.
                            final String key =
                                    bytesObj.optString(
                                            StringDecoder.decode(new byte[]{}, 135)
                                    );
                            final String bundle =
                                    bytesObj.optString(
                                            StringDecoder.decode(new byte[]{}, 196)
                                    );
                            final String event =
                                    bytesObj.optString(
                                            TextDecoder.decode(new byte[]{}, 150)
                                    );

                            LogReporter
                                    .getInstance()
                                    .save(key, bundle, event);
                            JSONObject rjo = new JSONObject();
                            rjo.put(
                                    StringDecoder.decode(new byte[]{}, 190), true
                            );
                            return
                                    (T)
                                            RequestBuilder
                                                    .create()
                                                    .put(
                                                            37,
                                                            rjo
                                                    )
                                                    .build();

                        } else if (what == 2
                        ) {
                            // Call 2 queries: key and bundle read from the params JSON under key
                            // 10 go to LogReporter.query, and the answer returns as an object of
                            // the form {bundle: event} under key 37.
                            final JSONObject bytesObj =
                                    src.getParams().objectValue(
                                            10,
                                            JSONObject.class
                                    );
                            String key =
                                    bytesObj.optString(
                                            StringDecoder.decode(new byte[]{}, 5)
                                    );
                            String bundle =
                                    bytesObj.optString(
                                            TextDecoder.decode(new byte[]{}, 175)
                                    );
                            String event =
                                    LogReporter
                                            .getInstance()
                                            .query(
                                                    key,
                                                    bundle
                                            );
                            JSONObject rjo = new JSONObject();
                            // The bundle string becomes the reply's key; org.json removes the
                            // mapping when the value is null, so a null query result yields an
                            // empty object.
                            rjo.put(
                                    bundle,
                                    event
                            );
                            return
                                    (T)
                                            RequestBuilder
                                                    .create()
                                                    .put(
                                                            37,
                                                            rjo
                                                    )
                                                    .build();

                        }
                    } catch (JSONException e) {
                        // A JSONException from any put is logged and the plugin gets an empty
                        // object under key 37 instead of an exception.
                        LogUtils2.printException(e);
                        JSONObject rjo = new JSONObject();
                        return
                                (T)
                                        RequestBuilder
                                                .create()
                                                .put(
                                                        37,
                                                        rjo
                                                )
                                                .build();
                    }
                    // Codes other than 1 and 2, and calls 1 and 2 that finish without a return,
                    // fall through to PluginEventHandler's default handling.
                    return super.applyFunction(what, obj, classType);
                }
            };
        }
    }

    /**
     * Static entry used by the anonymous init handler to register this instance for lifecycle
     * changes.
     */
    public static void doRegister(PitayaPlugin plugin) {
        plugin.registerWithManager();
    }

    /**
     * Returns the plugin function only when it exists and loaded is true; otherwise null, which
     * turns the lifecycle notifications into no-ops.
     */
    private Function<SparseArray<Object>, Object> getAvailableFunction() {
        final Function<SparseArray<Object>, Object> af = SdkContext.getPluginFunction(10003);
        if (af == null) {
            return null;
        }

        if (!isLoaded()) {
            return null;
        }
        return af;
    }

    /**
     * Gives the init result handler access to the loaded flag so it can store the outcome.
     */
    public static AtomicBoolean getLoadedFlag(PitayaPlugin plugin) {
        return plugin.loaded;
    }

    /**
     * Subscribes this instance to foreground and background changes; a null tracker means no
     * notifications arrive. It runs each time the init handler gets a successful result.
     */
    private void registerWithManager() {
        final ActivityLifecycleTracker tracker =
                AdSdkManager
                        .getInstance()
                        .getLifecycleTracker();
        if (tracker != null) {
            tracker.addBackgroundListener(this);
        }
    }

    /**
     * Lower-cases the manufacturer and tests it against two fixed substrings; an empty or null
     * manufacturer is never special.
     */
    public boolean isSpecialVendor() {
        final String vendor = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(vendor)) {
            final String finalVendor = vendor.toLowerCase();
            if (finalVendor.contains(StringDecoder.decode(new byte[]{}, 115))) {
                return true;
            } else if (finalVendor.contains(TextDecoder.decode(new byte[]{}, 32))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in order and the first failure returns false: SDK version info available, version
     * code at least 5003, API level at least 28, not a special-vendor device on Android 10, and a
     * play mode accepted by PlayModeChecker. Example: version code 5002 fails at once, and version
     * 5003 on API 27 fails the level check.
     */
    @ATSMethod(2)
    @Override
    public boolean isSupported() {
        if (!SdkVersion.isAvailable()) {
            return false;
        }

        if (SdkVersion.versionCode < 5003) {
            return false;
        }

        int apiLevel = Build.VERSION.SDK_INT;
        final int minApiLevel = 28;
        if (apiLevel < minApiLevel) {
            return false;
        }

        // 特定厂商的 Android 10 设备不启用
        if (isSpecialVendor()) {
            // Q is API 29, and since the minimum is 28, only 29 is excluded for these vendors; 28
            // and 30 and above still pass.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                return false;
            }
        }

        if (!PlayModeChecker.check(SdkContext.getSettings().getPlayMode())) {
            return false;
        }

        return true;
    }

    @ATSMethod(3)
    @Override
    public boolean isLoaded() {
        return loaded.get();
    }

    public static void dispatchResultFor(PitayaPlugin plugin, long duration, final InitResult obj) {
        plugin.dispatchResult(duration, obj);
    }

    /**
     * Sends request 1008 with key 36 set to 0 for foreground, while onBackground sends 1. The
     * request is skipped when the SDK is disabled or the plugin is not loaded, and any Throwable
     * is logged rather than thrown back to the tracker.
     */
    @Override
    public void onForeground() {
        try {
            if (AdSdkManager.getInstance().isSdkDisabled()) {
                return;
            }
            final Function<SparseArray<Object>, Object> af = getAvailableFunction();
            if (af != null) {
                af.apply(
                        RequestBuilder
                                .create()
                                .setId(1008)
                                .setType(Void.class)
                                .put(
                                        36,
                                        Integer.valueOf(0)
                                )
                                .build()
                );
            }
        } catch (Throwable e) {
            LogUtils2.printException(e);
        }
    }

    /**
     * Reports the init duration in milliseconds, with the result, to EventReporter.
     */
    private void dispatchResult(long duration, final InitResult obj) {
        EventReporter
                .getInstance()
                .reportInitResult(duration, obj);
    }

    /**
     * Mirror of onForeground that sends the value 1 under key 36.
     */
    @Override
    public void onBackground() {
        try {
            if (AdSdkManager.getInstance().isSdkDisabled()) {
                return;
            }
            final Function<SparseArray<Object>, Object> af = getAvailableFunction();
            if (af != null) {
                af.apply(
                        RequestBuilder
                                .create()
                                .setId(1008)
                                .setType(Void.class)
                                .put(
                                        36,
                                        Integer.valueOf(1)
                                )
                                .build()
                );
            }
        } catch (Throwable e) {
            LogUtils2.printException(e);
        }
    }

    @ATSMethod(5)
    @Override
    public void registerCallback(String event, CacheEvent callback) {

    }

    /**
     * Needs only the plugin function, not a loaded plugin. Without the function, a non-null
     * callback gets request id 8 carrying an error with code -6, success false and the category
     * under extra key 5, and no event is sent.
     */
    @ATSMethod(4)
    @Override
    public void sendEvent(final String category, final JSONObject data,
                          final Function<SparseArray<Object>, Object> callback) {
        final Function<SparseArray<Object>, Object> af = SdkContext.getPluginFunction(10003);
        if (af == null) {
            if (callback != null) {
                final SparseArray<Object> request = EventParamBuilder
                        .create()
                        .setCode(-6)
                        .setSuccess(false)
                        .setMessage(StringDecoder.decode(new byte[]{}, 2))
                        .setExtra(
                                RequestBuilder
                                        .create()
                                        .put(5, category)
                                        .build()
                        )
                        .build();

                callback.apply(
                        RequestBuilder
                                .create()
                                .setId(8)
                                .setType(Void.class)
                                .put(
                                        -99999979,
                                        request
                                ).build()
                );
            }
            return;
        }

        // The current time in milliseconds goes under key 37; a JSONException from put is only
        // logged and the event is still sent.
        JSONObject timeObject = new JSONObject();
        try {
            timeObject.put(
                    StringDecoder.decode(new byte[]{}, 42),
                    System.currentTimeMillis()
            );
        } catch (JSONException e) {
            LogUtils2.printException(e);
        }

        // Request 1003 carries the category under key 25, the data under 26, the caller's callback
        // under 1 and the time object under 37.
        af.apply(
                RequestBuilder
                        .create()
                        .setId(1003)
                        .setType(Void.class)
                        .put(
                                25,
                                category
                        )
                        .put(
                                26,
                                data
                        )
                        .put(
                                1,
                                callback
                        )
                        .put(
                                37,
                                timeObject
                        )
                        .build()
        );
    }

    /**
     * No plugin function gives the callback id -1 and an already loaded plugin gives id 0, both at
     * once. Otherwise only the first caller sends the 1001 init request, and its callback later
     * gets -1 or 0 from the result handler.
     */
    @ATSMethod(1)
    @Override
    public void init(Context context, final Function<SparseArray<Object>, Object> callback) {
        // Start of the duration reported with the init result.
        final long startTime = System.currentTimeMillis();
        final Function<SparseArray<Object>, Object> af = SdkContext.getPluginFunction(10003);
        if (af == null) {
            if (callback != null) {
                callback.apply(
                        RequestBuilder
                                .create()
                                .setId(-1)
                                .setType(Void.class)
                                .build()
                );
            }
            return;
        }

        if (isLoaded()) {
            if (callback != null) {
                callback.apply(
                        RequestBuilder
                                .create()
                                .setId(0)
                                .setType(Void.class)
                                .build()
                );
            }
            return;
        }

        try {
            // compareAndSet lets only one caller, even under concurrency, build and send the init
            // request.
            if (initStarted.compareAndSet(false, true)) {
                // Plugin config: SDK version name, build version and the event manager instance
                // id, plus fixed flags and numbers under encoded keys.
                final JSONObject aggregateObj = new JSONObject();

                aggregateObj.put(
                        TextDecoder.decode(new byte[]{}, 122),
                        StringDecoder.decode(new byte[]{}, 237)
                );

                aggregateObj.put(
                        TextDecoder.decode(new byte[]{}, 27),
                        SdkVersion.versionName
                );

                aggregateObj.put(
                        StringDecoder.decode(new byte[]{}, 212),
                        SdkVersion.buildVersion
                );

                aggregateObj.put(
                        StringDecoder.decode(new byte[]{}, 209),
                        StringDecoder.decode(new byte[]{}, 93)
                );

                aggregateObj.put(
                        StringDecoder.decode(new byte[]{}, 48),
                        false
                );

                aggregateObj.put(
                        TextDecoder.decode(new byte[]{}, 136),
                        true
                );

                aggregateObj.put(
                        TextDecoder.decode(
                                new byte[] {
                                        100,
                                        11,
                                        126, 29, 121, 40, 91, -108, -21, -28,
                                        -71, 78, 101, 90,
                                        74, -81, 74, -68, 125, 97
                                },
                                0
                        ),
                        2
                );

                aggregateObj.put(
                        StringDecoder.decode(
                                new byte[] {
                                        99,
                                        65, 108, 85, 79, 108, 48, 78, 102,
                                        75, 76, 119, 55, 114,
                                        108, 79, 90, 86, 89, 61, 10
                                },
                                192
                        ),
                        2
                );

                aggregateObj.put(
                        StringDecoder.decode(
                                new byte[] {
                                        73,
                                        70, 73, 47, 82, 67, 86, 47, 67,
                                        80, 121, 57, 111,
                                        101, 77, 87, 77, 82, 119, 61, 10
                                },
                                26
                        ),
                        true
                );

                aggregateObj.put(
                        TextDecoder.decode(new byte[]{}, 14),
                        AdEventManager.instanceId
                );

                // The bridge must exist before its reference is stored under key 38.
                initBridge();

                // Init payload keys: 21 holds the config, 22 the context, 38 the bridge, 1 the
                // result handler and 13 the executor.
                final AdInteractionListener valueBuilder = AdInteractionListener.create();
                valueBuilder.values.put(21, aggregateObj);
                valueBuilder.values.put(22, context);
                final Function<SparseArray<Object>, Object> bridgeCallback = this.pitayaCallback;
                valueBuilder.values.put(38, bridgeCallback);
                // Runs when the plugin reports the init outcome. loaded is set before any
                // callback, so a callback that sees id 0 also sees isLoaded return true.
                final PluginEventHandler eventHandler = new PluginEventHandler() {
                    @Override
                    public PluginValueSet onDataCall( int code, InitResult result) {
                        getLoadedFlag(PitayaPlugin.this).set(result.isSuccess());
                        if (!result.isSuccess()) {
                            // Error details are logged only when present; the callback gets -1
                            // either way.
                            if (result.getError() != null) {
                                LogUtils2.error(
                                        TextDecoder.decode(new byte[]{}, 194),
                                        new StringBuilder(
                                                StringDecoder.decode(new byte[]{}, 48)
                                        ).append(
                                                result.getError().toString()
                                        ).toString( )
                                );
                            }
                            if (callback != null) {
                                callback.apply(
                                        RequestBuilder
                                                .create()
                                                .setId(-1)
                                                .setType(Void.class)
                                                .build()
                                );
                            }

                        } else {
                            if (callback != null) {
                                callback.apply(
                                        RequestBuilder
                                                .create()
                                                .setId(0)
                                                .setType(Void.class)
                                                .build()
                                );
                            }
                            // Lifecycle registration happens only on success, after the callback
                            // has run.
                            doRegister(PitayaPlugin.this);
                        }

                        // Reported for both outcomes, timed from the start of init: a start at
                        // 1000 ms and a result at 1350 ms report 350.
                        dispatchResultFor(
                                PitayaPlugin.this,
                                System.currentTimeMillis() - startTime,
                                result
                        );
                        return super.onDataCall(
                                code,
                                result
                        );
                    }
                };
                valueBuilder.values.put(1, eventHandler);
                final ExecutorService executor = ThreadPool.getExecutor();
                valueBuilder.values.put(13, executor);

                // The init request is built from the payload's SparseArray with id 1001 and sent
                // through the callback argument; af was only checked for presence.
                callback.apply(
                        RequestBuilder
                                .from(valueBuilder.build().sparseArray())
                                .setId(1001)
                                .setType(Void.class)
                                .build()
                );
            }

        } catch (Throwable throwable) {
            // Any Throwable while building or sending is logged with its message and reported to
            // the callback as -1; initStarted stays true.
            LogUtils2.error(
                    TextDecoder.decode(new byte[]{}, 210),
                    new StringBuilder(
                            TextDecoder.decode(new byte[]{}, 24)
                    ).append(
                            throwable.getMessage()
                    ).toString()
            );
            if (callback != null) {
                callback.apply(
                        RequestBuilder
                                .create()
                                .setId(-1)
                                .setType(Void.class)
                                .build()
                );
            }
        }
    }

    /**
     * Returns without calling the callback when the plugin function is missing. Otherwise it sends
     * request 1004 with the callback under key 1 and the key under 25, whether or not the plugin
     * is loaded.
     */
    @ATSMethod(6)
    @Override
    public void fetchData(final String key, final Function<SparseArray<Object>, Object> callback) {
        final Function<SparseArray<Object>, Object> af = SdkContext.getPluginFunction(10003);
        if (af == null) {
            return;
        }
        final AdInteractionListener valueBuilder = AdInteractionListener.create();
        valueBuilder.values.put(1, callback);
        valueBuilder.values.put(25, key);

        af.apply(
                RequestBuilder
                        .from(valueBuilder.build().sparseArray())
                        .setId(1004)
                        .setType(Void.class)
                        .build()
        );
    }
}
