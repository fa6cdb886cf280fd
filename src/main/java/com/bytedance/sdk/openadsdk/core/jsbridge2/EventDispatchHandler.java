/*
 * Forwards events from the page to a listener service looked up by the renderer's cache key. load
 * reads a type code and an optional extra object from the request, copies the extra's entries into
 * a map, and calls onEvent. The reply is always an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.ext.event.listener.EventListener2;
import com.guard.strings.codec.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 用于事件派发
 */
public class EventDispatchHandler extends ResourceLoader<JSONObject, JSONObject> {

    private AdModel renderer;

    public EventDispatchHandler(AdModel renderer) {
        this.renderer = renderer;
    }

    @Nullable
    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        JSONObject json = new JSONObject();

        // Without a renderer there is no cache key to look up, so nothing is dispatched.
        if (renderer == null) {
            return json;
        }

        EventListener2 service = ServiceLocator.getService(renderer.getCacheKey(), EventListener2.class);
        if (service != null) {
            HashMap<String, Object> map = new HashMap<>();
            // A missing type gives -1. Only codes of 200 or more are dispatched, so 150 or -1 is
            // dropped silently, while 200 with no extra object still fires with an empty map.
            int type = data.optInt(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 187), -1);
            if (type >= 200) {
                JSONObject extra = data.optJSONObject(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 221));
                if (extra != null) {
                    // Values are copied as stored, so nested objects stay JSONObject or JSONArray
                    // instances in the map.
                    for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                        String key = it.next();
                        map.put(key, extra.opt(key));
                    }
                }
                service.onEvent(type, map);
            }
        }

        return json;
    }

    public static void register(ConfigLoader registry, AdModel renderer) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 148), new EventDispatchHandler(renderer));
    }

}
