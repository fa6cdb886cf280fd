/*
 * Closes the page shown in an SSWebView when a bridge request arrives. register adds one instance
 * under a single name, and handle ignores its input and delegates to closeWebView. If the SDK
 * reports ready and a web view is set, closeWebView puts a code of 0 and a message; otherwise it
 * puts -1 and a message.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.text.decode.base.StringDecoder;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.alvotec.runtime.text.TextDecoder;

import org.json.JSONObject;

public class WebViewHandler extends ResourceLoader<JSONObject, JSONObject> {


    private SSWebView webView;
    private String url;

    public WebViewHandler(SSWebView webView,String url) {
        this.webView = webView;
        this.url =url;
    }


    /**
     * 关闭当前WebView, 返回结果码
     */
    public JSONObject closeWebView() {

        JSONObject params = new JSONObject();
        try {
            // The result fields are written before closePage runs, so the success code is already
            // in params even if closePage throws.
            if (AdSdkManager.getInstance().isReady(SdkContext.getContext())
                    && webView != null) {
                params.put(StringDecoder.decode(new byte[]{},215), 0);
                params.put(TextDecoder.decode(new byte[]{},122), TextDecoder.decode(new byte[]{},208));

                webView.closePage();

            } else {
                params.put(TextDecoder.decode(new byte[]{},69), -1);
                params.put(TextDecoder.decode(new byte[]{},27), StringDecoder.decode(new byte[]{},109));
            }
        } catch (Throwable t) {

        }

        // Any Throwable above is caught and ignored, so the returned object holds whatever fields
        // were put before the failure, possibly none.
        return params;
    }

    public static void register(ConfigLoader mConfigLoader, SSWebView webView, String url) {
        mConfigLoader.addCallback(StringDecoder.decode(new byte[]{},187), new WebViewHandler(webView,url));
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, RequestContext requestContext) throws Exception {
        return closeWebView();
    }
}
