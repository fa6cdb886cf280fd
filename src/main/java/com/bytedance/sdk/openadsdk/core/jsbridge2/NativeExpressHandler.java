/*
 * Answers a bridge request by passing the JSON held since construction, together with the
 * request's JSON, to NativeExpressJson.filterJson and returning its result. register stores the
 * given object in one instance under a fixed key.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.nativeexpress.json.NativeExpressJson;
import com.guard.strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 根据请求参数处理保存的 JSON 并返回结果
 */
public class NativeExpressHandler extends ResourceLoader<JSONObject, JSONObject> {

    private JSONObject data;

    public NativeExpressHandler(JSONObject data) {
        this.data = data;
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {

        // this.data is the stored object, while the parameter data is the request, which shadows
        // it.
        return NativeExpressJson.filterJson(this.data, data);
    }

    public static void register(ConfigLoader registry, JSONObject extra) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 248), new NativeExpressHandler(extra));
    }
}
