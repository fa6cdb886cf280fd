/*
 * Exposes a table of named JSON handlers that callers reach through dispatch. Each handler takes
 * an optional JSONObject of parameters and returns a JSONObject that usually carries a status
 * entry of 1 for success or -1 for failure. Most handlers look up the host ei through a weak
 * reference on every call, then either delegate to one of its methods or only report whether it
 * can still be reached. Four start/stop pairs pass this object's shared SensorEventListener
 * fields, plus an interval on start, to static methods of b, and those listeners turn each
 * SensorEvent into a small JSONObject handed to host.vf with an event name. The table is filled
 * once from the constructor, getHandlerNames exposes its keys, and unregisterSensors passes all
 * four listeners to the same b.vf overload the stop handlers use.
 */
package com.bytedance.sdk.openadsdk.device;

import strings.runtime.codec.decoder.primary.StringDecoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.strings.runtime.secondary.SecondaryStringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorJsBridge {

    /**
     * Maps each decoded event name to its handler. It is filled only in registerHandlers, read by
     * dispatch, and exposed as the map's own key view through getHandlerNames. HashMap gives no
     * iteration order, so the name array built by the listing handler can come out in any order.
     */
    private Map<String, Handler> handlers = new HashMap<String, Handler>();
    /**
     * Held weakly so this bridge does not keep the host alive. Once the host is collected,
     * resolveHost yields null and the host-dependent handlers answer -1 instead of throwing.
     */
    private WeakReference<ei> hostRef;
    /**
     * Taken strongly from the host at construction and passed to every b call. The start and stop
     * handlers and unregisterSensors therefore still have a Context after the host has been
     * collected.
     */
    private Context context;

    /**
     * Contract for one table entry: params may be null when the caller sends none. Any Throwable
     * that escapes invoke is caught by dispatch, which then returns null to its caller.
     */
    public interface Handler {
        JSONObject invoke(JSONObject params) throws Throwable;
    }

    /**
     * host must be non-null, because getContext is called on it before anything else; a null host
     * throws NullPointerException and no bridge is built.
     */
    public SensorJsBridge(ei host) {
        this.context = host.getContext();
        this.hostRef = new WeakReference<ei>(host);
        // Runs after all field initializers, so the handlers map and the four listener fields
        // already exist. The anonymous handlers read the listener fields only when invoked, not
        // when they are created.
        registerHandlers();
    }

    /**
     * Returns null both when the host has been collected and when host.kk() itself yields null.
     * Every caller in this class only tests the result for null and never calls anything on it.
     */
    private vf findHelper() {
        ei host = resolveHost();
        if (host == null) return null;
        return host.kk();
    }

    // 注册可被调用的处理器；键相同时后注册的覆盖先注册的
    private void registerHandlers() {
        // Returns the object from host.u() with a success entry written into it, so the caller
        // gets that object's own fields plus the status; no copy is made here. A null from u() and
        // a collected host both produce a fresh object holding only -1.
        handlers.put(StringDecoder.decode(new byte[]{}, 13), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                ei host = resolveHost();
                if (host != null) {
                    JSONObject json = host.u();
                    if (json != null) {
                        json.put(StringDecoder.decode(new byte[]{}, 159), 1);
                    } else {
                        json = new JSONObject();
                        json.put(StringDecoder.decode(new byte[]{}, 68), -1);
                    }
                    return json;
                }
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, 100), -1);
                return json;
            }
        });

        // Builds a descriptive reply: status 1 and two constant decoded string pairs first, then
        // the array of registered names, then host values when the host is reachable.
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 147), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, 217), 1);
                json.put(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 62));
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 169));

                JSONArray array = new JSONArray();
                // Reads the same key view that getHandlerNames exposes. Because this runs only
                // when invoked, after registration has finished, the array includes every
                // registered name, this handler's own included.
                Iterator<String> it = SensorJsBridge.this.getHandlerNames().iterator();
                while (it.hasNext()) array.put(it.next());
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 0), array);

                // Host values are added only while the host is reachable. Without a host the reply
                // still carries status 1 and the name list, unlike most handlers, which answer -1
                // in that case.
                ei host = resolveHost();
                if (host != null) {
                    json.put(StringDecoder.decode(new byte[]{}, 59), host.x());
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 80), host.q());
                    json.put(StringDecoder.decode(new byte[]{}, 56), host.m());
                    json.put(StringDecoder.decode(new byte[]{}, 63), host.qv());
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 213), host.cy());
                    // Every entry of this map is copied in as a top-level string pair after the
                    // fixed keys, so an extras key equal to an earlier key replaces that value. A
                    // null map would throw here, and dispatch would then return null.
                    Map<String, String> extras = host.vf();
                    for (String s : extras.keySet()) json.put(s, extras.get(s));
                }
                return json;
            }
        });

        // Uses neither host nor params: it replies with status 1 and three constant decoded string
        // pairs, so the answer does not depend on any state.
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 201), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, 223), 1);
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 185));
                json.put(StringDecoder.decode(new byte[]{}, 128), SecondaryStringDecoder.decode(new byte[]{}, 204));
                json.put(StringDecoder.decode(new byte[]{}, 154), SecondaryStringDecoder.decode(new byte[]{}, 25));
                return json;
            }
        });

        // Reports 1 or -1 depending only on whether findHelper returns non-null. Params are
        // ignored and no other field is returned.
        handlers.put(StringDecoder.decode(new byte[]{}, 255), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                vf findHelper = SensorJsBridge.this.findHelper();
                JSONObject json = new JSONObject();
                if (findHelper == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 111), -1);
                } else {
                    json.put(StringDecoder.decode(new byte[]{}, 49), 1);
                }
                return json;
            }
        });
        // Repeats the previous check under another name and status key, giving a status-only reply
        // with params ignored.
        handlers.put(StringDecoder.decode(new byte[]{}, 231), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                vf findHelper = SensorJsBridge.this.findHelper();
                JSONObject json = new JSONObject();
                if (findHelper == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 182), -1);
                } else {
                    json.put(StringDecoder.decode(new byte[]{}, 63), 1);
                }
                return json;
            }
        });
        // On success the reply holds status 1 plus the value of host.ei(). org.json's put removes
        // the key when the value is null, so a null from ei() leaves only the status.
        handlers.put(StringDecoder.decode(new byte[]{}, 2), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                ei host = resolveHost();
                if (host == null) {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 133), -1);
                    return json;
                }
                JSONObject json2 = new JSONObject();
                json2.put(SecondaryStringDecoder.decode(new byte[]{}, 10), 1);
                json2.put(StringDecoder.decode(new byte[]{}, 87), host.ei());
                return json2;
            }
        });
        // Same shape as the previous handler, with host.uv() as the single value next to the
        // status.
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 252), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                ei host = resolveHost();
                if (host == null) {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 128), -1);
                    return json;
                }
                JSONObject json2 = new JSONObject();
                json2.put(StringDecoder.decode(new byte[]{}, 205), 1);
                json2.put(StringDecoder.decode(new byte[]{}, 189), host.uv());
                return json2;
            }
        });
        // Writes the status into the object host.xg() returns. A null return would make put throw
        // NullPointerException, which dispatch turns into a null reply.
        handlers.put(StringDecoder.decode(new byte[]{}, 218), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                ei host = resolveHost();
                if (host == null) {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 6), -1);
                    return json;
                }
                JSONObject json2 = host.xg();
                json2.put(StringDecoder.decode(new byte[]{}, 179), 1);
                return json2;
            }
        });

        // ===== 加速度 =====
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 102), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Accelerometer start has the shape shared by the four sensor start handlers: read
                // an interval, pass a shared listener to b, answer 1, or catch any failure and
                // answer -1 with the error text.
                JSONObject json = new JSONObject();
                try {
                    // The interval defaults to 2 both when params is null and when the key is
                    // missing or not convertible. For example, null or {} gives 2, and through
                    // optInt's coercion a numeric string "3" gives 3 while "abc" gives 2.
                    int interval = params != null
                            ? params.optInt(SecondaryStringDecoder.decode(new byte[]{}, 155), 2)
                            : 2;
                    // The same listener instance is passed on every start, and the stop handler
                    // and unregisterSensors pass that same instance. That shared identity is how a
                    // later stop refers to this start.
                    b.vf(SensorJsBridge.this.context, SensorJsBridge.this.accelerometerListener, interval);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 182), 1);
                } catch (Throwable ie) {
                    uv.vf(SecondaryStringDecoder.decode(new byte[]{}, 183), SecondaryStringDecoder.decode(new byte[]{}, 184), ie);
                    json.put(StringDecoder.decode(new byte[]{}, 52), -1);
                    json.put(StringDecoder.decode(new byte[]{}, 189), ie.toString());
                }
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 157), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Accelerometer stop reads no params and passes the shared accelerometerListener
                // to the two-argument b.vf overload.
                JSONObject json = new JSONObject();
                try {
                    b.vf(SensorJsBridge.this.context, SensorJsBridge.this.accelerometerListener);
                    json.put(StringDecoder.decode(new byte[]{}, 133), 1);
                } catch (Throwable ie) {
                    uv.vf(StringDecoder.decode(new byte[]{}, 173), SecondaryStringDecoder.decode(new byte[]{}, 149), ie);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 146), -1);
                    json.put(StringDecoder.decode(new byte[]{}, 199), ie.toString());
                }
                return json;
            }
        });

        // ===== 陀螺仪 =====
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 109), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Gyroscope start follows the accelerometer pattern, but the shared
                // gyroscopeListener and the interval go to b.s instead of b.vf.
                JSONObject json = new JSONObject();
                try {
                    // Same default of 2 for a null params object or a missing or non-numeric
                    // entry; the key is decoded separately in each start handler.
                    int interval = params != null
                            ? params.optInt(StringDecoder.decode(new byte[]{}, 2), 2)
                            : 2;
                    b.s(SensorJsBridge.this.context, SensorJsBridge.this.gyroscopeListener, interval);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 19), 1);
                } catch (Throwable ie) {
                    uv.vf(StringDecoder.decode(new byte[]{}, 16), SecondaryStringDecoder.decode(new byte[]{}, 156), ie);
                    json.put(StringDecoder.decode(new byte[]{}, 72), -1);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 205), ie.toString());
                }
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 5), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                try {
                    // Stops through the two-argument b.vf used by every stop handler. The stop
                    // handlers differ only in which listener instance they pass and in their
                    // decoded keys.
                    b.vf(SensorJsBridge.this.context, SensorJsBridge.this.gyroscopeListener);
                    json.put(StringDecoder.decode(new byte[]{}, 107), 1);
                } catch (Throwable ie) {
                    uv.vf(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 210), ie);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 255), -1);
                    json.put(StringDecoder.decode(new byte[]{}, 167), ie.toString());
                }
                return json;
            }
        });

        // ===== 线性加速度 =====
        handlers.put(StringDecoder.decode(new byte[]{}, 27), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Linear acceleration start passes linearAccelListener with the interval to b.m
                // and reports the result in the same 1 or -1 form.
                JSONObject json = new JSONObject();
                try {
                    // Interval falls back to 2 when params is null or lacks a usable integer under
                    // this decoded key.
                    int interval = params != null
                            ? params.optInt(StringDecoder.decode(new byte[]{}, 156), 2)
                            : 2;
                    b.m(SensorJsBridge.this.context, SensorJsBridge.this.linearAccelListener, interval);
                    json.put(StringDecoder.decode(new byte[]{}, 102), 1);
                } catch (Throwable ie) {
                    uv.vf(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 172), ie);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 6), -1);
                    json.put(StringDecoder.decode(new byte[]{}, 52), ie.toString());
                }
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 255), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                try {
                    // Linear acceleration stop hands the same linearAccelListener instance that
                    // start used to b.vf.
                    b.vf(SensorJsBridge.this.context, SensorJsBridge.this.linearAccelListener);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 229), 1);
                } catch (Throwable ie) {
                    uv.vf(SecondaryStringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 32), ie);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 253), -1);
                    json.put(StringDecoder.decode(new byte[]{}, 209), ie.toString());
                }
                return json;
            }
        });

        // ===== 方向计（合并加速度+磁力计） =====
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 162), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Orientation start passes orientationListener to b.qv. That listener handles both
                // accelerometer and magnetic-field events, so whichever of those events reach it
                // determine what it can compute.
                JSONObject json = new JSONObject();
                try {
                    // Interval defaults to 2 here as well, for a null params object or a missing
                    // or unconvertible entry.
                    int interval = params != null
                            ? params.optInt(StringDecoder.decode(new byte[]{}, 204), 2)
                            : 2;
                    b.qv(SensorJsBridge.this.context, SensorJsBridge.this.orientationListener, interval);
                    json.put(StringDecoder.decode(new byte[]{}, 140), 1);
                } catch (Throwable ie) {
                    uv.vf(SecondaryStringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 174), ie);
                    json.put(StringDecoder.decode(new byte[]{}, 126), -1);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 124), ie.toString());
                }
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 99), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                try {
                    // Orientation stop passes orientationListener to the same two-argument b.vf
                    // used by the other stop handlers.
                    b.vf(SensorJsBridge.this.context, SensorJsBridge.this.orientationListener);
                    json.put(StringDecoder.decode(new byte[]{}, 202), 1);
                } catch (Throwable ie) {
                    uv.vf(StringDecoder.decode(new byte[]{}, 163), SecondaryStringDecoder.decode(new byte[]{}, 93), ie);
                    json.put(StringDecoder.decode(new byte[]{}, 210), -1);
                    json.put(StringDecoder.decode(new byte[]{}, 44), ie.toString());
                }
                return json;
            }
        });

        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 61), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls b.vf with the Context and the constant 300L. The next handler is identical
                // except for 150L, and both answer 1 unless that call throws.
                JSONObject json = new JSONObject();
                try {
                    b.vf(SensorJsBridge.this.context, 300L);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 223), 1);
                } catch (Throwable ie) {
                    uv.vf(SecondaryStringDecoder.decode(new byte[]{}, 121), SecondaryStringDecoder.decode(new byte[]{}, 16), ie);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 123), -1);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 96), ie.toString());
                }
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 93), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Same as the previous handler with 150L; a failure is passed to uv.vf and
                // reported as -1 with the exception text.
                JSONObject json = new JSONObject();
                try {
                    b.vf(SensorJsBridge.this.context, 150L);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 174), 1);
                } catch (Throwable ie) {
                    uv.vf(SecondaryStringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 89), ie);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 48), -1);
                    json.put(StringDecoder.decode(new byte[]{}, 27), ie.toString());
                }
                return json;
            }
        });

        handlers.put(StringDecoder.decode(new byte[]{}, 57), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Returns the host's s() object with status 1 written into it. The fresh json is
                // used only when the host is gone, where it carries -1.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host != null) {
                    JSONObject json2 = host.s();
                    json2.put(SecondaryStringDecoder.decode(new byte[]{}, 62), 1);
                    return json2;
                }
                json.put(StringDecoder.decode(new byte[]{}, 139), -1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 43), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.bz() only for its effect and answers with a status-only object.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host != null) {
                    host.bz();
                    json.put(StringDecoder.decode(new byte[]{}, 74), 1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 39), -1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 47), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Returns an empty object with no status entry for any params, whether or not the
                // host exists.
                return new JSONObject();
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 85), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                // Requires both a reachable host and non-null params; if either is missing the
                // reply is -1 and nothing on the host is called.
                if (host != null && params != null) {
                    // optString falls back to null when the name is absent, and optJSONObject
                    // yields null when the entry is missing or not an object. host.s can therefore
                    // receive null for either argument.
                    host.s(params.optString(SecondaryStringDecoder.decode(new byte[]{}, 88), null), params.optJSONObject(StringDecoder.decode(new byte[]{}, 102)));
                    json.put(StringDecoder.decode(new byte[]{}, 123), 1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 117), -1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 54), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Answers 1 while the host is reachable and -1 otherwise. Nothing on the host is
                // called, so this only probes whether the weak reference still holds.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 140), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 220), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 129), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Another reachability probe that differs from the previous one only in its name
                // and status keys.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 4), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 216), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 8), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Reachability probe again: -1 once the host is collected, 1 while resolveHost
                // still returns it.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 227), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 240), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 18), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Adds status 1 to the object host.tt() returns; a null return would throw on put,
                // and dispatch would then answer null.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 113), -1);
                    return json;
                }
                JSONObject json2 = host.tt();
                json2.put(StringDecoder.decode(new byte[]{}, 2), 1);
                return json2;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 148), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.dj() only for its effect, then replies with status 1.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 167), -1);
                    return json;
                }
                host.dj();
                json.put(StringDecoder.decode(new byte[]{}, 160), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 205), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // params is forwarded to host.fc exactly as received, including null when the
                // caller sent none.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 154), -1);
                    return json;
                }
                host.fc(params);
                json.put(StringDecoder.decode(new byte[]{}, 4), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 62), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Returns host.v() with status 1 written into that object itself.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 102), -1);
                    return json;
                }
                JSONObject json2 = host.v();
                json2.put(StringDecoder.decode(new byte[]{}, 27), 1);
                return json2;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 78), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Returns host.n() with the status added; the fresh json only serves the
                // host-missing reply.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 195), -1);
                    return json;
                }
                JSONObject json2 = host.n();
                json2.put(StringDecoder.decode(new byte[]{}, 108), 1);
                return json2;
            }
        });

        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 60), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Status here depends on the contents of the host's reply, not only on host
                // reachability.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 50), -1);
                    return json;
                }
                JSONObject json2 = host.p();
                // isNull is true when the key is absent or holds JSONObject.NULL, so both cases
                // give -1, and only a real value gives 1. The status goes into the host's object
                // itself.
                if (json2.isNull(SecondaryStringDecoder.decode(new byte[]{}, 110))) {
                    json2.put(SecondaryStringDecoder.decode(new byte[]{}, 72), -1);
                } else {
                    json2.put(StringDecoder.decode(new byte[]{}, 48), 1);
                }
                return json2;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 5), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Forwards params unchanged, possibly null, to host.vf(JSONObject), the
                // one-argument overload rather than the (String, JSONObject) form the listeners
                // use.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 253), -1);
                    return json;
                }
                host.vf(params);
                json.put(StringDecoder.decode(new byte[]{}, 204), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 205), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Forwards params to host.s(JSONObject), a different overload from the
                // two-argument s used by the handler that checks params.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 78), -1);
                    return json;
                }
                host.s(params);
                json.put(StringDecoder.decode(new byte[]{}, 28), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 182), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Passes params straight to host.m and answers 1 once that call returns.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 177), -1);
                    return json;
                }
                host.m(params);
                json.put(StringDecoder.decode(new byte[]{}, 68), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 70), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Passes params straight to host.qv; if host.qv throws, dispatch returns null
                // instead of this object.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 40), -1);
                    return json;
                }
                host.qv(params);
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 55), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 67), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Returns host.g() with the status added to it.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 229), -1);
                    return json;
                }
                JSONObject json2 = host.g();
                json2.put(StringDecoder.decode(new byte[]{}, 106), 1);
                return json2;
            }
        });

        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 167), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.be() only for its effect; params are ignored.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 211), -1);
                    return json;
                }
                host.be();
                json.put(StringDecoder.decode(new byte[]{}, 63), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 121), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Forwards params to host.x(JSONObject), a separate overload from the no-argument
                // x the listing handler reads.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 70), -1);
                    return json;
                }
                host.x(params);
                json.put(StringDecoder.decode(new byte[]{}, 124), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 97), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.if__3() with no arguments and answers with a status-only object.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 220), -1);
                    return json;
                }
                host.if__3();
                json.put(StringDecoder.decode(new byte[]{}, 50), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 119), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.ia() only for its effect, then returns status 1.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 160), -1);
                    return json;
                }
                host.ia();
                json.put(StringDecoder.decode(new byte[]{}, 152), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 210), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.yq() and reports 1; a collected host gives -1 without any call.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 177), -1);
                    return json;
                }
                host.yq();
                json.put(StringDecoder.decode(new byte[]{}, 174), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 143), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.f() and replies with status only.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 21), -1);
                    return json;
                }
                host.f();
                json.put(StringDecoder.decode(new byte[]{}, 39), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 23), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Reachability probe that calls nothing on the host.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 236), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 105), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 221), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Forwards params to host.uv(JSONObject), an overload distinct from the
                // no-argument uv whose value another handler returns.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 200), -1);
                    return json;
                }
                host.uv(params);
                json.put(StringDecoder.decode(new byte[]{}, 164), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 231), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Status-only reachability probe with its own name and keys.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 93), -1);
                    return json;
                }
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 10), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 29), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.i() for its effect and answers 1.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 248), -1);
                    return json;
                }
                host.i();
                json.put(StringDecoder.decode(new byte[]{}, 10), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 150), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Calls host.pa() and answers 1; params are unused.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 165), -1);
                    return json;
                }
                host.pa();
                json.put(StringDecoder.decode(new byte[]{}, 6), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 207), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Forwards params to host.ei(JSONObject); the no-argument ei supplies the value in
                // an earlier handler.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 81), -1);
                    return json;
                }
                host.ei(params);
                json.put(StringDecoder.decode(new byte[]{}, 135), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 95), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Reachability probe: 1 while the host exists, -1 after collection.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 52), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 61), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 233), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Another status-only probe that differs only in its decoded keys.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 114), -1);
                    return json;
                }
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 59), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 234), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Status-only probe; nothing is read from params or the host.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 200), -1);
                    return json;
                }
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 152), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 120), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Status-only probe in the same form as the previous three.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 188), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 250), 1);
                return json;
            }
        });

        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 87), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Returns the object from host.v(params), the overload taking the caller's params,
                // with status 1 added to it.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 172), -1);
                    return json;
                }
                JSONObject json2 = host.v(params);
                json2.put(SecondaryStringDecoder.decode(new byte[]{}, 254), 1);
                return json2;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 10), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Returns host.b(params) with the status written into it; a null return would make
                // put throw, and dispatch would answer null.
                ei host = resolveHost();
                JSONObject json = new JSONObject();
                if (host == null) {
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 131), -1);
                    return json;
                }
                JSONObject json2 = host.b(params);
                json2.put(StringDecoder.decode(new byte[]{}, 106), 1);
                return json2;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 71), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Five handlers from here to the end share the findHelper test and differ only in
                // their names and status keys; none of them uses params.
                vf findHelper = SensorJsBridge.this.findHelper();
                JSONObject json = new JSONObject();
                if (findHelper == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 158), -1);
                    return json;
                }
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 38), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 64), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // findHelper check again: -1 when the host or its kk() result is missing,
                // otherwise 1.
                vf findHelper = SensorJsBridge.this.findHelper();
                JSONObject json = new JSONObject();
                if (findHelper == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 179), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 28), 1);
                return json;
            }
        });
        handlers.put(StringDecoder.decode(new byte[]{}, 219), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Same findHelper-based status reply as its neighbours.
                vf findHelper = SensorJsBridge.this.findHelper();
                JSONObject json = new JSONObject();
                if (findHelper == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 66), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 60), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 47), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Status derived from findHelper alone, with no other field in the reply.
                vf findHelper = SensorJsBridge.this.findHelper();
                JSONObject json = new JSONObject();
                if (findHelper == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 160), -1);
                    return json;
                }
                json.put(StringDecoder.decode(new byte[]{}, 29), 1);
                return json;
            }
        });
        handlers.put(SecondaryStringDecoder.decode(new byte[]{}, 90), new Handler() {
            @Override
            public JSONObject invoke(JSONObject params) throws Throwable {
                // Last findHelper probe, with the same 1 or -1 rule.
                vf findHelper = SensorJsBridge.this.findHelper();
                JSONObject json = new JSONObject();
                if (findHelper == null) {
                    json.put(StringDecoder.decode(new byte[]{}, 74), -1);
                    return json;
                }
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 47), 1);
                return json;
            }
        });

    }

    /**
     * hostRef is assigned only in the constructor, so this null test is a guard. The usual null
     * comes from get() after the host has been garbage collected.
     */
    private ei resolveHost() {
        if (hostRef == null) return null;
        return hostRef.get();
    }

    /**
     * Passes each of the four listeners to the two-argument b.vf in a fixed order, whether or not
     * its start handler was ever called. It touches neither the handler table nor the host.
     */
    public void unregisterSensors() {
        b.vf(this.context, this.accelerometerListener);
        b.vf(this.context, this.gyroscopeListener);
        b.vf(this.context, this.linearAccelListener);
        b.vf(this.context, this.orientationListener);
    }

    /**
     * Returns the map's own key view rather than a copy, so removing a name through it also
     * removes that handler from dispatch.
     */
    public Set<String> getHandlerNames() {
        return handlers.keySet();
    }

    // 未注册的事件返回失败标记；处理器抛出异常时返回 null
    public JSONObject dispatch(String event, JSONObject params) {
        try {
            // Lookup is an exact, case-sensitive match on the decoded names. A null event is a
            // legal HashMap lookup and falls through to the -1 reply unless a handler was stored
            // under null.
            Handler invoke = this.handlers.get(event);
            if (invoke != null) return invoke.invoke(params);
            JSONObject json = new JSONObject();
            json.put(SecondaryStringDecoder.decode(new byte[]{}, 89), -1);
            return json;
        } catch (Throwable ie) {
            // Throwables escaping a handler end here, chiefly from host calls in handlers without
            // their own try. Callers must treat a null reply as a failed call, distinct from a -1
            // status.
            uv.vf(StringDecoder.decode(new byte[]{}, 155), SecondaryStringDecoder.decode(new byte[]{}, 108), ie);
            return null;
        }
    }

    /**
     * Shared instance passed to b by accelerometer start and stop and by unregisterSensors. Each
     * matching event is sent as three raw floats, which Android defines as m/s² including gravity.
     */
    private SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // The type check drops events from any other sensor this listener might receive.
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                ei host = resolveHost();
                // A collected host ends the callback without sending anything, and this check is
                // repeated on every event.
                if (host == null) return;
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];
                // put(String, double) rejects NaN and infinite values with JSONException. The
                // empty catch drops such an event, and any error from host.vf, so nothing
                // propagates out of onSensorChanged.
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 234), x);
                    json.put(StringDecoder.decode(new byte[]{}, 124), y);
                    json.put(StringDecoder.decode(new byte[]{}, 56), z);
                    host.vf(StringDecoder.decode(new byte[]{}, 218), json);
                } catch (Throwable ignored) {}
            }
        }
        // Accuracy changes are ignored by all four listeners in this class.
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {}
    };

    /**
     * Shared instance for gyroscope start and stop and for unregisterSensors, filtering on
     * TYPE_GYROSCOPE.
     */
    private SensorEventListener gyroscopeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                ei host = resolveHost();
                if (host == null) return;
                // Android reports gyroscope rates in rad/s, and Math.toDegrees scales by 180/π. A
                // reading of 1.0 is sent as about 57.3, and 0.5 as about 28.6.
                float degX = (float) Math.toDegrees(sensorEvent.values[0]);
                float degY = (float) Math.toDegrees(sensorEvent.values[1]);
                float degZ = (float) Math.toDegrees(sensorEvent.values[2]);
                try {
                    JSONObject json = new JSONObject();
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 202), degX);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 202), degY);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 184), degZ);
                    host.vf(StringDecoder.decode(new byte[]{}, 223), json);
                } catch (Throwable ignored) {}
            }
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {}
    };

    /**
     * Linear acceleration excludes gravity per Android, so a device at rest reports values near 0
     * on all axes, while the accelerometer reads roughly 9.8 on the vertical axis.
     */
    private SensorEventListener linearAccelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                ei host = resolveHost();
                if (host == null) return;
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 215), x);
                    json.put(StringDecoder.decode(new byte[]{}, 239), y);
                    json.put(SecondaryStringDecoder.decode(new byte[]{}, 65), z);
                    host.vf(SecondaryStringDecoder.decode(new byte[]{}, 13), json);
                } catch (Throwable ignored) {}
            }
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {}
    };

    // 由最近一次的加速度与磁场读数计算方向角
    private SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Each event refreshes only its own sensor's buffer, so the computation below pairs
            // the newest reading of one sensor with the last stored reading of the other.
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Copies b.s.length values, so the buffer length decides how many of the event's
                // values are kept.
                System.arraycopy(sensorEvent.values, 0, b.s, 0, b.s.length);
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(sensorEvent.values, 0, b.m, 0, b.m.length);
            }
            // The boolean from getRotationMatrix is not used, and null skips the inclination
            // matrix. Orientation is recomputed from b.qv after every accelerometer or
            // magnetic-field event.
            SensorManager.getRotationMatrix(b.qv, null, b.s, b.m);
            // getOrientation writes azimuth, pitch and roll in radians into b.cy, with azimuth in
            // the range -π to π. A device lying flat with its top toward magnetic north gives an
            // azimuth near 0.
            SensorManager.getOrientation(b.qv, b.cy);

            // The shared buffers are updated before the host check, so they keep tracking sensor
            // data even while nothing can be sent.
            ei host = resolveHost();
            if (host == null) return;
            float azimuth = b.cy[0];
            float pitch = b.cy[1];
            float roll = b.cy[2];
            // Unlike the gyroscope listener, this listener sends its angles in radians without
            // conversion; JSON errors and errors from host.vf are dropped as in the other
            // listeners.
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, 119), azimuth);
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 212), pitch);
                json.put(StringDecoder.decode(new byte[]{}, 153), roll);
                host.vf(SecondaryStringDecoder.decode(new byte[]{}, 100), json);
            } catch (Throwable ignored) {}
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {}
    };

}
