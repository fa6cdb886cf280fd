/*
 * Binds the bridge to a WebViewHolder by exposing this object to page script under interfaceName,
 * so script calls arrive at invokeMethod. Replies and calls into the page are run with
 * evaluateJavascript on the main thread. setup takes the holder and name from the builder and
 * attaches the interface unless allowNoSource is set. destroy shuts down the base class first and
 * then removes the interface.
 */
package com.bytedance.sdk.component.bridge;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.webview.WebViewHolder;

public class WebViewBridge extends BridgeBase {

    public WebViewHolder webView;

    public String interfaceName;

    @Override
    public Context getContext(ConfigBuilder builder) {
        if (builder.context != null) {
            return builder.context;
        }
        if (builder.engine != null) {
            View view = builder.engine.getView();
            if (view != null) {
                return view.getContext();
            }
            View engineWebView = builder.engine.getWebView();
            if (engineWebView != null) {
                return engineWebView.getContext();
            }
        }
        throw new IllegalStateException(com.common.text.codec.StringDecoder.decode(new byte[]{}, 46));
    }

    @JavascriptInterface
    @Override
    public void invokeMethod(final String json) {
        super.invokeMethod(json);
    }

    private static final boolean $assertionsDisabled = true;

    @SuppressLint("AddJavascriptInterface")
    public void attachInterface() {
        if (!$assertionsDisabled && webView == null) {
            throw new AssertionError();
        }
        if (webView != null) {
            webView.addJavascriptInterface(this, interfaceName);
        }
    }

    public void detachInterface() {
        if (webView != null) {
            webView.removeJavascriptInterface(interfaceName);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        detachInterface();
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void setup(ConfigBuilder builder) {
        webView = builder.engine;
        interfaceName = builder.name;
        if (!builder.allowNoSource) {
            attachInterface();
        }
    }

    /**
     * Runs the task at once when already on the main looper, so evaluateJavascript is not delayed.
     * Otherwise it posts to mainHandler, whose pending tasks destroy() removes.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void onJsResult(String url, ResourceInfo info) {
        if (info != null && !TextUtils.isEmpty(info.checksum)) {
            String result = info.checksum;
            final String checksum = Base64.encodeToString(result.getBytes(), Base64.NO_WRAP);
            result = String.format(com.common.text.codec.StringDecoder.decode(new byte[]{}, 164), result);
            final String checksumChecker = Base64.encodeToString(result.getBytes(), Base64.NO_WRAP);
            result = String.format(StringDecoder.decode(new byte[]{}, 247), checksumChecker, url, checksum);
            evaluate(url, result);
        } else {
            super.onJsResult(url, info);
        }
    }

    @Override
    public void executeJs(String url) {
        StringBuilder sb = new StringBuilder(com.common.text.codec.StringDecoder.decode(new byte[]{}, 167)).append(interfaceName);
        AppUtils.appendDecodedWith(new byte[]{}, 8, sb, url);
        final String js = AppUtils.appendDecodedAndBuild(new byte[]{-87}, 172, sb);
        evaluate(url, js);
    }

    /**
     * Skips work when destroyed or when the script is empty. destroyed is checked again on the
     * main thread because it can be set between posting and running. Errors from
     * evaluateJavascript are logged, not rethrown, so they do not reach the main looper.
     */
    private void evaluate(final String url, final String js) {
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(js)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                try {
                    Logger2.logInfo(new StringBuilder(StringDecoder.decode(new byte[]{}, 46)).append(js).toString());
                    webView.evaluateJavascript(js, null);
                } catch (Throwable t) {
                    LogUtils2.logError(t);
                }
            }
        });
    }
}
