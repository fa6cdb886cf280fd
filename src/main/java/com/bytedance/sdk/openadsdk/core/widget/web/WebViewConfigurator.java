/*
 * Holds WebView settings and applies them to a WebView. create keeps the context only weakly, and
 * the setters return this for chaining. applyTo passes the holder's WebView to applySettings
 * through ThreadPoolHelper.post. applySettings stops if the WebView or the context is gone,
 * removes three named JavaScript interfaces, then sets JavaScript, zoom, viewport, DOM storage,
 * file access, image loading and layer type. Calls that may throw are wrapped so a failure is
 * logged and the rest still runs.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import app.codec.builder.text.BuilderDecoder;
import app.codec.core.text.strings.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.webview.WebViewHolder;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.alvotec.text.legacy.TextDecoder;

import java.lang.ref.WeakReference;

/**
 * 对webView的参数进行设置
 */
public class WebViewConfigurator {
    /**
     * Every flag defaults to true; only zoom and hardware acceleration have setters here.
     */
    private boolean javaScriptEnabled = true;
    private boolean zoomEnabled = true;
    private boolean wideViewPortEnabled = true;
    private boolean domStorageEnabled = true;
    private boolean fileAccessEnabled = true;
    private boolean loadImages = true;
    private boolean hardwareAccelerated = true;
    /**
     * Held weakly so the configurator does not keep a Context alive; once it is collected,
     * applySettings does nothing.
     */
    private WeakReference<Context> contextRef;

    private WebViewConfigurator(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static WebViewConfigurator create(Context context) {
        return new WebViewConfigurator(context);
    }


    public WebViewConfigurator setZoomSupport(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    /**
     * Any Throwable is logged, so the settings below are still applied.
     */
    private void removeJsInterfaces(WebView webView) {
        //移除指定的接口
        try {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 29));
            webView.removeJavascriptInterface(TextDecoder.decode(new byte[]{}, 226));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 36));
        } catch (Throwable e) {
            LogUtils2.logMessage(e.toString());
        }
    }

    public WebViewConfigurator setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
        return this;
    }

    /**
     * getWebView is called when the runnable runs, not when applyTo is called.
     */
    public void applyTo(final WebViewHolder holder) {

        ThreadPoolHelper.post(new Runnable() {
            @Override
            public void run() {
                applySettings(holder.getWebView());
            }
        });

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void applySettings(WebView webView) {
        if (webView == null) {
            return;
        }

        // If the context has been collected, the WebView is left unconfigured.
        if (contextRef.get() == null) {
            return;
        }
        removeJsInterfaces(webView);

        WebSettings webSettings = webView.getSettings();
        // Called before the null check; a null settings object throws inside disableMediaGesture,
        // whose catch logs it.
        disableMediaGesture(webSettings);

        if (webSettings == null) {
            return;
        }
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
        try {
            // Built-in zoom controls are enabled only with zoom. setDisplayZoomControls(false)
            // below hides their on-screen buttons, so pinch zoom works without the overlay.
            if (zoomEnabled) {
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
            } else {
                webSettings.setSupportZoom(false);
            }
        } catch (Throwable e) {
            LogUtils2.logError(e);
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(wideViewPortEnabled);
        webSettings.setDomStorageEnabled(domStorageEnabled);
        webSettings.setAllowFileAccess(false);
        // Inverted: loadImages true gives setBlockNetworkImage(false), so network images load.
        webSettings.setBlockNetworkImage(!loadImages);


        webSettings.setDisplayZoomControls(false);

        // Android 9 以下关闭硬件加速
        if (Build.VERSION.SDK_INT < 28) {
            // This overwrites the field, so on these API levels the configurator keeps false for
            // later calls too.
            hardwareAccelerated = false;
        }
        try {
            if (!hardwareAccelerated) {
                // NONE leaves drawing to the view's default layer handling; HARDWARE puts the
                // WebView on a GPU layer.
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable e) {
            LogUtils2.logError(e);
        }


    }

    private void disableMediaGesture(WebSettings settings) {
        try {
            settings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable e) {
            LogUtils2.logMessage(e.toString());
        }
    }

    /**
     * Returns null if either argument is empty or replaceUrl equals a fixed value, and also if url
     * lacks a fixed marker. Otherwise String.replace swaps every occurrence of a fixed substring
     * for replaceUrl, and the result is wrapped between a fixed prefix and a decoded suffix.
     */
    public static String replaceUrlParam(final String url, final String replaceUrl) {

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(replaceUrl) || StringDecoder.decode(new byte[]{}, 66).equals(replaceUrl)) {
            return null;
        }

        if (url.contains(StringDecoder.decode(new byte[]{}, 201))) {
            String newUrl = url.replace(TextDecoder.decode(new byte[]{}, 32), replaceUrl);
            StringBuilder stringBuilder = new StringBuilder(TextDecoder.decode(new byte[]{}, 2)).append(newUrl);
            return BuilderDecoder.appendDecoded(new byte[]{}, 182, stringBuilder);

        } else {
            return null;
        }
    }

}
