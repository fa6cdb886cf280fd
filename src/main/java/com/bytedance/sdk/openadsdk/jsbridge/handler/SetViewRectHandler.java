/*
 * Bridge callback that passes a view rectangle and a spacing value from the JavaScript arguments
 * to the AdSession. A single instance is registered with the bridge and holds the session weakly.
 * load() reads a nested rectangle object and one top-level integer, then calls setViewRect. It
 * always returns an empty JSON object, whether or not anything was applied.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.secure.strings.decode.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SetViewRectHandler extends ResourceLoader<JSONObject, JSONObject> {

    private WeakReference<AdSession> activityRef;

    public SetViewRectHandler(AdSession activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static void register(ConfigLoader bridge, AdSession activity) {
        bridge.addCallback(app.core.codec.text.strings.StringDecoder.decode(new byte[]{}, 204), new SetViewRectHandler(activity));
    }


    @Override
    public JSONObject load(JSONObject args, RequestContext c) throws Exception {
        JSONObject jsonObject = new JSONObject();
        if (activityRef != null && activityRef.get() != null && args != null) {
            AdSession activity = activityRef.get();
            if (activity == null) {
                return jsonObject;
            }
            JSONObject rectJson = args.optJSONObject(StringDecoder.decode(new byte[]{}, 185));
            // A missing or non-object rectangle entry ends the call without touching the session.
            if (rectJson == null) {
                return jsonObject;
            }
            // optDouble yields NaN for an absent key, so a missing edge reaches setViewRect as
            // Float.NaN rather than 0.
            float left = (float) rectJson.optDouble(StringDecoder.decode(new byte[]{}, 154));
            float right = (float) rectJson.optDouble(StringDecoder.decode(new byte[]{}, 105));
            float top = (float) rectJson.optDouble(app.core.codec.text.strings.StringDecoder.decode(new byte[]{}, 107));
            float bottom = (float) rectJson.optDouble(app.core.codec.text.strings.StringDecoder.decode(new byte[]{}, 17));
            // Spacing is read from args itself, not from the rectangle object, and defaults to 0
            // when absent.
            int spacing = args.optInt(StringDecoder.decode(new byte[]{}, 222));

            // The edges are passed in the order left, right, top, bottom.
            activity.setViewRect(left, right, top, bottom, spacing);
        }
        return jsonObject;
    }
}
