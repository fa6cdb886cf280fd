/*
 * Tells the page the display's safe area and the renderer type. load puts the insets from
 * buildSafeAreaInsets under one key, and adds the renderer type under another when a renderer
 * exists. buildSafeAreaInsets walks from the weakly held session to its context, then the activity
 * window, decor view and root insets, returning null at the first missing link.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.guard.strings.codec.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取安全显示区域
 */
public class SafeAreaHandler extends ResourceLoader<JSONObject, JSONObject> {

    private WeakReference<AdSession> sessionRef;
    private AdModel renderer;

    public SafeAreaHandler(AdSession session, AdModel renderer) {
        this.sessionRef = new WeakReference<>(session);
        this.renderer = renderer;
    }

    @Override
    public JSONObject load(JSONObject data, RequestContext ctx) throws Exception {
        JSONObject result = new JSONObject();

        // putOpt skips null values, so a device without a cutout, or a view not yet attached,
        // gives a reply with no insets key at all.
        result.putOpt(StringDecoder.decode(new byte[]{}, 33), buildSafeAreaInsets());

        if (renderer != null) {
            result.put(StringDecoder.decode(new byte[]{}, 211), renderer.getRendererType());
        }

        return result;
    }

    private JSONObject buildSafeAreaInsets() {
        if (sessionRef == null) {
            return null;
        }
        AdSession session = sessionRef.get();
        if (session == null) {
            return null;
        }
        Context context = session.getContext();
        if (context == null) {
            return null;
        }
        // Only an Activity context has a window to inspect; an application or service context
        // falls through to null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window == null) {
                return null;
            }
            View decorView = window.getDecorView();
            if (decorView == null) {
                return null;
            }
            // DisplayCutout needs API 28, so on older versions this returns null even for an
            // Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (windowInsets == null) {
                    return null;
                }
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                // 没有刘海屏时 cutout 为 null
                if (cutout == null) {
                    return null;
                }
                // Each value is the cutout's safe inset in pixels, for example top 80 and the
                // other sides 0 for a top notch on a portrait screen.
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 57), cutout.getSafeInsetTop());
                    json.put(StringDecoder.decode(new byte[]{}, 23), cutout.getSafeInsetBottom());
                    json.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 25), cutout.getSafeInsetLeft());
                    json.put(StringDecoder.decode(new byte[]{}, 83), cutout.getSafeInsetRight());
                    return json;
                } catch (JSONException jsonException) {
                    throw new RuntimeException(jsonException);
                }
            }
        }
        return null;
    }


    public static void register(ConfigLoader registry, AdModel renderer, AdSession session) {
        registry.addCallback(StringDecoder.decode(new byte[]{}, 250), new SafeAreaHandler(session, renderer));
    }
}
