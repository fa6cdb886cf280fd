/*
 * Exposes a bridge callback that calls the AdSession's handleBridgeEvent() and always answers with
 * an empty JSON object. One handler instance is registered with the bridge. It holds the session
 * only weakly, so once the session is collected the call does nothing.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import app.core.codec.text.strings.StringDecoder;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdSessionHandler extends ResourceLoader<JSONObject, JSONObject> {

    private WeakReference<AdSession> activityRef;

    public AdSessionHandler(AdSession activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static void register(ConfigLoader bridge, AdSession activity) {
        bridge.addCallback(StringDecoder.decode(new byte[]{}, 238), new AdSessionHandler(activity));
    }

    @Override
    public JSONObject load(JSONObject args, RequestContext c) throws Exception {
        JSONObject jsonObject = new JSONObject();
        // get() is read again below, and the referent can be cleared between the two reads. The
        // second null check covers that gap.
        if (activityRef != null && activityRef.get() != null) {
            AdSession activity = activityRef.get();
            if (activity == null) {
                return jsonObject;
            }
            activity.handleBridgeEvent();
        }
        return jsonObject;
    }
}
