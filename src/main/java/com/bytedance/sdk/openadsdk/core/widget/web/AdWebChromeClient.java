/*
 * Serves the WebView of one ad session: console messages are checked as possible deep links, and
 * JavaScript dialogs are reported to WebUrlInterceptor. A console message whose URI scheme matches
 * a fixed scheme is sent to WebUtils with the session. Alert, confirm, prompt and beforeunload are
 * reported with codes 1 to 4. When the report returns true, the dialog is confirmed and consumed;
 * otherwise the WebView's default handling runs. Page progress goes to an optional
 * LandingPageTracker, which is also told the page finished once progress passes 90.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import app.codec.core.text.strings.StringDecoder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.device2.WebUtils;
import com.bytedance.sdk.openadsdk.core.report.LandingPageTracker;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;

/**
 * 专门服务于表现广告场景的 Chrome客户端
 */
public class AdWebChromeClient extends WebChromeClient {

    private static final String TAG = WebChromeClient.class.getSimpleName();

    private LandingPageTracker progressListener;
    private final AdSession adSession;

    /**
     * Without a tracker, progress forwarding is skipped.
     */
    public AdWebChromeClient(AdSession adSession) {
        this.adSession = adSession;
    }

    public AdWebChromeClient(AdSession adSession, LandingPageTracker progressListener) {
        this.adSession = adSession;
        this.progressListener = progressListener;
    }

    /**
     * The scheme is lowercased, so the match ignores case. A string without a scheme makes
     * getScheme return null; that exception, like any other, is caught and gives false.
     */
    private boolean handleDeepLink(String str) {

        AdSdkManager.get().checkInit();
        try {
            Uri uri = Uri.parse(str);
            String scheme = uri.getScheme().toLowerCase();
            if (StringDecoder.decode(new byte[]{}, 188).equals(scheme)) {
                WebUtils.dispatchUri(uri, adSession);
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }


    @Override
    public Bitmap getDefaultVideoPoster() {

        // A 10x10 ARGB_8888 bitmap, returned in place of null as the poster for videos that have
        // none.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }


    //拦截js 的alert confirm prompt

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // The deep-link result is ignored here, and super is called in every case.
        if (!TextUtils.isEmpty(message)) {
            handleDeepLink(message);
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        // confirm() closes the dialog as if OK were pressed, and returning true tells the WebView
        // not to show its own dialog.
        boolean reported = WebUrlInterceptor.reportUrlStatus(adSession, 1, message);
        if (reported) {
            result.confirm();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Confirming an unload dialog lets the page navigate away.
        boolean reported = WebUrlInterceptor.reportUrlStatus(adSession, 4, message);
        if (reported) {
            result.confirm();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

        boolean reported = WebUrlInterceptor.reportUrlStatus(adSession, 2, message);
        if (reported) {
            result.confirm();
            return true;
        } else {
            return false;
        }
    }


    // 弹出的编辑框
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        // Confirms without supplying any prompt text.
        boolean reported = WebUrlInterceptor.reportUrlStatus(adSession, 3, message);
        if (reported) {
            result.confirm();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        if (null != progressListener) {
            progressListener.onProgressChanged(webView, newProgress);
        }
        // Any value from 91 to 100 counts, so several progress updates in one load can each call
        // onPageFinished; the tracker must accept repeats.
        if (newProgress > 90) {
            if (null != progressListener) {
                progressListener.onPageFinished(webView);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        // Returning true for a handled deep link skips the default console handling; other
        // messages go to super.
        if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
            if (handleDeepLink(consoleMessage.message())) {
                return true;
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

}
