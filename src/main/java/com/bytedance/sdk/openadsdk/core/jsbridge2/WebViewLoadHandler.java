/*
 * Replies to the page with whether the SDK is supported. When it is and a web view exists, it also
 * pushes the SDK config map to the page. buildResponse puts a status code and message into the
 * reply and then calls callJs. Any throwable is swallowed, and whatever was filled in so far is
 * returned.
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
 * 给 H5 返回 sdk 支持状态, 支持时把配置传给 webview
 */
public class WebViewLoadHandler extends ResourceLoader<JSONObject, JSONObject> {

    private SSWebView webView;
    private String token;

    public WebViewLoadHandler(SSWebView webView, String token) {
        this.webView = webView;
        this.token = token;
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        return buildResponse();
    }

    public JSONObject buildResponse() {
        JSONObject result = new JSONObject();
        try {
            // An unsupported SDK or no web view gives status -1 with a message and returns before
            // callJs; the supported branch uses 0.
            if (!AdSdkManager.getInstance().isSupported(SdkContext.getContext()) || webView == null) {
                result.put(StringDecoder.decode(new byte[]{}, 67), -1);
                result.put(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 139));
                return result;
            } else {
                result.put(StringDecoder.decode(new byte[]{}, 121), 0);
                result.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 18), app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 78));
            }
            // Reached only on the supported branch; if callJs throws, the reply still carries the
            // 0 status already put.
            webView.callJs(1, AdSdkManager.getInstance().getConfigMap());
        } catch (Throwable t) {

        }
        return result;
    }

    public static void register(ConfigLoader registry, SSWebView webView, String token) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 94), new WebViewLoadHandler(webView, token));
    }
}
