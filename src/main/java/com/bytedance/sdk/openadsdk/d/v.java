/*
 * Applies a fixed set of settings to a web view holder. It first removes three named JavaScript
 * interfaces, then enables JavaScript, allows media to play without a user gesture and turns off
 * zoom. It also disables file access, access from file URLs and password saving, picks a layer
 * type by API level and sets the mixed-content mode. Only some steps are wrapped in a try/catch
 * that logs through uv.vf; a failure in the other setters reaches the caller.
 */
package com.bytedance.sdk.openadsdk.d;

import app.codec.strings.text.core.StringDecoder;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.guard.text.codec.StringCodec;

public class v {
    private static void s(com.bytedance.sdk.component.p.m webViewHolder) {
        try {
            // All three removals share one try block, so a failure on an earlier removal skips the
            // ones after it.
            webViewHolder.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 45));
            webViewHolder.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 52));
            webViewHolder.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 102));
        } catch (Throwable e) {
            uv.vf(StringDecoder.decode(new byte[]{}, 150),
                StringCodec.decode(new byte[]{}, 203),
                e);
        }
    }

    public static void vf(com.bytedance.sdk.component.p.m webViewHolder) {
        s(webViewHolder);

        //启用js和音视频自动播放
        try {
            webViewHolder.setJavaScriptEnabled(true);
            webViewHolder.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable e) {
            uv.vf(StringDecoder.decode(new byte[]{}, 1),
                StringCodec.decode(new byte[]{}, 197),
                e);
        }

        //禁用缩放
        try {
            webViewHolder.setSupportZoom(false);
        } catch (Throwable e) {
            uv.vf(StringDecoder.decode(new byte[]{}, 145),
                StringCodec.decode(new byte[]{}, 245),
                e);
        }

        // Overview mode with a wide viewport makes the page lay out at its declared width and
        // scale down to fit the view.
        webViewHolder.setLoadWithOverviewMode(true);
        webViewHolder.setUseWideViewPort(true);
        webViewHolder.setDomStorageEnabled(true);
        webViewHolder.setAllowFileAccess(false);
        webViewHolder.setBlockNetworkImage(false);
        webViewHolder.setDisplayZoomControls(false);

        // API 28 (P) and above get a hardware layer, while earlier versions get no layer.
        boolean isP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

        webViewHolder.setAllowFileAccessFromFileURLs(false);
        webViewHolder.setAllowUniversalAccessFromFileURLs(false);

        webViewHolder.setSavePassword(false);

        try {
            if (!isP) {
                webViewHolder.setLayerType(View.LAYER_TYPE_NONE, null);
            }
            if (isP) {
                webViewHolder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable throwable) {
            uv.vf(StringCodec.decode(new byte[]{}, 179),
                StringDecoder.decode(new byte[]{}, 224),
                throwable);
        }

        // Compatibility mode lets a secure page load some insecure content, such as images, while
        // blocking insecure scripts.
        webViewHolder.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
