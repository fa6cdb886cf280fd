/*
 * Replies to the page with whether the SDK is enabled. When it is and a web view exists, it tells
 * the view through notifyShown. buildResponse puts a status code and message into the reply. A
 * throwable anywhere is swallowed, and the partly filled reply is returned.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.guard.strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 给 H5 返回 sdk 启用状态, 启用时通知 webview
 */
public class WebViewReloadHandler extends ResourceLoader<JSONObject, JSONObject> {

    private SSWebView webView;
    private String callbackName;

    public WebViewReloadHandler(SSWebView webView, String callbackname) {
        this.webView = webView;
        this.callbackName = callbackname;
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        return buildResponse();
    }

    public JSONObject buildResponse() {
        JSONObject result = new JSONObject();
        try {
            // A disabled SDK or no web view gives status -1 with a message. Otherwise status 0 is
            // put before notifyShown runs, so a failure there still returns 0.
            if (!AdSdkManager.getInstance().isEnabled(SdkContext.getContext()) || webView == null) {
                result.put(StringDecoder.decode(new byte[]{}, 213), -1);
                result.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 181), app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 25));
            } else {
                result.put(StringDecoder.decode(new byte[]{}, 193), 0);
                result.put(StringDecoder.decode(new byte[]{}, 139), app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 56));
                webView.notifyShown();
            }
        } catch (Throwable t) {

        }
        return result;
    }

    public static void register(ConfigLoader registry, SSWebView webView, String callbackName) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 152), new WebViewReloadHandler(webView, callbackName));
    }
}
