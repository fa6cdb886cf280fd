/*
 * Answers a bridge request for ad information. load ignores its input and returns buildAdInfo,
 * which hands back the session's ad JSON, or a small error object when there is no session.
 * register adds one shared instance to the registry under a fixed key.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.guard.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取Ad相关信息
 */
public class AdInfoHandler3 extends ResourceLoader<JSONObject, JSONObject> {

    private AdSession adSession;

    public AdInfoHandler3(AdSession adSession) {
        this.adSession = adSession;
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        return buildAdInfo();
    }

    public JSONObject buildAdInfo() {
        JSONObject json1 = new JSONObject();
        // With no session, the reply carries -1 under one key and a fixed message under another. A
        // JSONException here is rethrown unchecked, so callers of buildAdInfo need not catch it.
        if(adSession == null){
            try {

                json1.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 89),-1);
                json1.put(StringDecoder.decode(new byte[]{}, 159),app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 174));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            return json1;
        }

        return adSession.getAdJson();
    }

    public static void register(ConfigLoader registry, AdSession adSession) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 105), new AdInfoHandler3(adSession));
    }

}
