/*
 * Replies to the page with the current session's id under a fixed key, or with an empty object
 * once the session is gone. The session is held weakly so the handler does not keep it alive.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.guard.strings.codec.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 返回当前会话的 id
 */
public class RenderInfoHandler extends ResourceLoader<JSONObject, JSONObject> {

    private WeakReference<AdSession> sessionRef;

    public RenderInfoHandler(AdSession session) {
        this.sessionRef = new WeakReference<>(session);
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        JSONObject info = new JSONObject();

        // The reference is read again below, and the second null check covers a collection between
        // the two reads.
        if(sessionRef == null || sessionRef.get() == null){
            return info;
        }

        AdSession session = sessionRef.get();
        if(session != null){
            info.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 200), session.getSessionId());
        }

        return info;
    }

    public static void register(ConfigLoader registry, AdSession session) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 93), new RenderInfoHandler(session));
    }
}
