/*
 * Bridge task that reads one integer from the JavaScript arguments and reports it to a listener.
 * The listener is set through the static setListener(), shared by every handler instance and held
 * weakly. If it was collected or never set, results are silently dropped. run2 calls onValue with
 * the number, or onNoValue when args are null or the value is absent.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.secure.strings.decode.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ValueCallbackHandler extends AbstractCall<JSONObject, JSONObject> {

    private WeakReference<AdSession> activityRef;
    private static WeakReference<Listener> listenerRef;

    private ValueCallbackHandler(AdSession activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static void register(ConfigLoader bridge, AdSession activity) {
        bridge.addTaskCallback(StringDecoder.decode(new byte[]{}, 70), new com.bytedance.sdk.component.bridge.TaskCall.CallFactory() {
            @Override
            public AbstractCall create() {
                return new ValueCallbackHandler(activity);
            }
        });
    }

    @Override
    public void run2(JSONObject args, RequestContext c) throws Exception {
        Listener listener = listenerRef != null ? listenerRef.get() : null;
        if (activityRef == null || args == null) {
            if (listener != null) {
                listener.onNoValue();
            }
            return;
        }
        // Integer.MIN_VALUE marks an absent value
        int value = args.optInt(StringDecoder.decode(new byte[]{}, 168), Integer.MIN_VALUE);
        // The sentinel is a legal int, so a caller sending exactly Integer.MIN_VALUE is also
        // reported through onNoValue. A non-numeric entry falls back to the sentinel too. An entry
        // of 7 gives onValue(7).
        if (value == Integer.MIN_VALUE) {
            if (listener != null) {
                listener.onNoValue();
            }
            return;
        }
        if (listener != null) {
            listener.onValue(value);
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Replaces the one listener used by all handlers. Passing null stores a weak reference to
     * null, which run2 treats as having no listener.
     */
    public static void setListener(Listener callback) {
        listenerRef = new WeakReference<>(callback);
    }

    public interface Listener {
        void onValue(int value);
        void onNoValue();
    }
}
