/*
 * Answers a request with the session's ad JSON and status JSON. register adds one instance under a
 * single name with addCallback. handle ignores the incoming jsonObject and builds a new JSONObject
 * that holds getAdJson under one key and getStatusJson under another. Unlike the weakly held
 * sessions elsewhere, the session here is kept by a strong reference.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.text.decode.base.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import org.json.JSONObject;

public class AdStatusHandler extends ResourceLoader<JSONObject, JSONObject> {

    private AdModel adInfo;
    private AdSession adManager;

    public AdStatusHandler(AdModel adInfo, AdSession adSession) {
        this.adInfo = adInfo;
        this.adManager = adSession;
    }

    public static void register(ConfigLoader mConfigLoader, AdModel adInfo, AdSession adSession) {
        mConfigLoader.addCallback(StringDecoder.decode(new byte[]{},105), new AdStatusHandler(adInfo, adSession));
    }

    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject jsonObject, @NonNull RequestContext requestContext) throws Exception {
        JSONObject params = new JSONObject();

        // Both values are read from the session at call time, so each request sees its current
        // state rather than a snapshot taken at registration.
        JSONObject ad = adManager.getAdJson();
        params.put(StringDecoder.decode(new byte[]{},109),ad);

        JSONObject status = adManager.getStatusJson();
        params.put(StringDecoder.decode(new byte[]{},42),status);

        return params;
    }


}
