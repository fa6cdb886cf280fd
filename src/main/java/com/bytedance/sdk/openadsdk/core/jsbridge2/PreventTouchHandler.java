/*
 * Lets the page switch touch blocking on its web view. load reads a boolean flag from the request,
 * applies it to the view if the view is still reachable, and replies with a success boolean.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.component.widget.SSWebView;
import com.guard.strings.codec.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 设置阻止点击
 */
public class PreventTouchHandler extends ResourceLoader<JSONObject, JSONObject> {

    /**
     * Weak so the handler does not keep the web view alive; once the view is collected, calls
     * report false.
     */
    private WeakReference<SSWebView> viewRef;

    public PreventTouchHandler(SSWebView webView) {
        this.viewRef = new WeakReference<>(webView);
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        JSONObject result = new JSONObject();

        try {
            // A missing flag reads as false, which turns blocking off.
            boolean enabled = data.optBoolean(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 93), false);

            SSWebView ssWebView = viewRef.get();
            if (ssWebView != null) {
                ssWebView.setIsPreventTouchEvent(enabled);
                result.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 40), true);
            } else {
                result.put(StringDecoder.decode(new byte[]{}, 138), false);
            }
        } catch (Throwable e) {
            result.put(StringDecoder.decode(new byte[]{}, 26), false);
        }

        return result;

    }

    public static void register(ConfigLoader registry, SSWebView webView) {
        registry.addCallback(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 8), new PreventTouchHandler(webView));
    }
}
