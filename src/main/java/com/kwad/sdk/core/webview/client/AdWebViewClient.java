/*
 * A WebViewClient for ad pages whose behaviour comes from a ClientConfig supplied through
 * setClientConfig. The page start, finish and error callbacks record hybrid-load values under
 * mUniqueId and forward to the config's page listener when one is set. shouldOverrideUrlLoading
 * blocks navigation when there is no config or the time check fails. Otherwise the config's URL
 * interceptor can claim the URL first, and then handleUrl chooses between letting the WebView load
 * it, starting an Intent, opening it through ActivityLauncher with download callbacks, or
 * swallowing it. destroy releases and drops the config, after which every navigation is blocked.
 */
package com.kwad.sdk.core.webview.client;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.intent.ActivityLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.HybridLoadReporter;
import com.ooo.ooOo.O.OO;

public class AdWebViewClient extends WebViewClientBase {
    /**
     * Null until setClientConfig is called and again after destroy; each callback checks it before
     * use.
     */
    private ClientConfig clientConfig;

    /**
     * 打开链接并回调下载监听
     *
     * @return 打开结果：1 成功，-1 出错
     */
    public static int downloadApp(@NonNull ClientConfig clientConfig, String url) {
        // A result of 1 calls onSuccess and sends a success report; any other value calls
        // onFailed.
        int result = ActivityLauncher.openUrl(clientConfig.getContext(), url);
        if (result == 1) {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onSuccess();
            }
            AdLogModel.reportSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onFailed();
            }
            // Only -1 also sends a failure report, so a result such as 0 notifies the listener but
            // reports nothing.
            if (result == -1) {
                AdLogModel.reportFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }

        return result;
    }

    /**
     * 返回true表示拦截
     */
    private boolean handleUrl(String url) {
        // The checks run in a fixed order: the first two prefixes go to the WebView, the next two
        // start an Intent activity, and only after that do handleInApp and isSpecialUrl apply. A
        // null URL or a failed startActivity, such as ActivityNotFoundException, lands in the
        // catch and returns false, so the WebView loads the URL itself.
        try {
            if (url.startsWith(OO.ooO0O0OO(new byte[]{}, 1)) || url.startsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 47))) {
                return false;
            }

            if (url.startsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 151)) || url.startsWith(OO.ooO0O0OO(new byte[]{}, 22))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(ooO0O0OO.ooO0O0OO(new byte[]{}, 216), uri);
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                // Returns true even when clientConfig is null and no activity was started.
                return true;
            }

            if (clientConfig != null) {
                if (clientConfig.isHandleInApp()) {
                    // downloadApp's result is ignored, so the URL counts as handled even when
                    // opening it fails.
                    downloadApp(clientConfig, url);
                    return true;
                }

                // Reached only when handleInApp is false; matching URLs are swallowed without any
                // action.
                if (isSpecialUrl(url)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }

        return false;
    }

    private static boolean isSpecialUrl(String url){
        // Null or empty input is rejected before the prefix checks; otherwise any of four prefixes
        // marks the URL as special.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 88)) || url.startsWith(OO.ooO0O0OO(new byte[]{}, 62)) || url.startsWith(OO.ooO0O0OO(new byte[]{}, 158))) {
            return true;
        }
        return url.startsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 216));
    }

    /**
     * 设置唯一标识
     */
    public final void setUniqueId(String id) {
        // mUniqueId is the key under which HybridLoadReporter records this page's load steps.
        mUniqueId = id;
    }

    /**
     * After release clears the config's listeners, context and template, nulling the field makes
     * shouldOverrideUrlLoading return true for every later URL.
     */
    public final void destroy() {
        if (clientConfig != null) {
            clientConfig.release();
            clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The value is recorded before the listener check, so it is logged even when there is no
        // config.
        HybridLoadReporter.recordValue(mUniqueId, ooO0O0OO.ooO0O0OO(new byte[]{}, 183));
        if (clientConfig == null || clientConfig.getPageListener() == null) {
            return;
        }

        clientConfig.getPageListener().onPageFinished();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        HybridLoadReporter.recordValue(mUniqueId, OO.ooO0O0OO(new byte[]{}, 196));
        if (clientConfig == null || clientConfig.getPageListener() == null) {
            return;
        }

        clientConfig.getPageListener().onPageStart();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        String value = ooO0O0OO.ooO0O0OO(new byte[]{}, 248);
        OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oO0oO0O0(new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 254)), errorCode, value);
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }

        // The failure is reported even when there is no config or page listener.
        HybridLoadReporter.reportFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // RenderProcessGoneDetail.didCrash exists only from API 26 (O); a crash there is claimed
        // as handled by returning true, and every other case defers to the base class.
        boolean crashed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null && detail.didCrash();
        return crashed || super.onRenderProcessGone(view, detail);
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        // clientConfig must be non-null here; its hybrid-load flag is copied into the base class
        // at this moment.
        setNeedHybridLoad(clientConfig.isNeedHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger2.w(ooO0O0OO.ooO0O0OO(new byte[]{}, 82),
                ooO0O0OO.ooO0O0OO(new byte[]{}, 207) + url);
        HybridLoadReporter.recordValue(mUniqueId, ooO0O0OO.ooO0O0OO(new byte[]{}, 109));
        // With no config, or with the timeout check enabled and failing, every navigation is
        // blocked by returning true.
        if (clientConfig == null || !clientConfig.isTimeValid()) {
            return true;
        }

        // An interceptor that claims the URL takes precedence over handleUrl.
        if (clientConfig.getUrlInterceptor() != null) {
            if (clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
        }

        boolean shouldHandled = handleUrl(url);
        if (!shouldHandled) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        return true;
    }

    /**
     * webViewClient的配置信息
     */
    public static final class ClientConfig {
        private boolean loadEnabled = true;
        private boolean handleInApp = true;
        private boolean needHybridLoad = true;
        private boolean preloadEnabled;
        private boolean timeoutEnabled = false; // 是否需要校验时间
        private boolean fromLandingPage;
        /**
         * Measured in milliseconds against System.currentTimeMillis in isTimeValid.
         */
        private long timeoutMs = 600L; // 距上次加载不超过这个时间才视为有效
        /**
         * 0 means no load has been recorded, which makes isTimeValid false whenever the timeout
         * check is on.
         */
        private long lastLoadTime = 0L;
        private KsAdWebView.DownloadListener downloadListener;
        private KsAdWebView.ClickListener clickListener;
        private KsAdWebView.UrlInterceptor urlInterceptor;
        private KsAdWebView.PageListener pageListener;
        private Context mContext;
        private AdTemplate mAdTemplate;
        private int reportType;

        public ClientConfig(Context context) {
            mContext = context;
        }

        private boolean isTimeoutEnabled() {
            return timeoutEnabled;
        }

        public final AdTemplate getAdTemplate() {
            return mAdTemplate;
        }

        public final Context getContext() {
            return mContext;
        }

        public final KsAdWebView.DownloadListener getDownloadListener() {
            return downloadListener;
        }

        public final KsAdWebView.ClickListener getClickListener() {
            return clickListener;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return urlInterceptor;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return pageListener;
        }

        public final boolean isHandleInApp() {
            return handleInApp;
        }

        public final boolean isNeedHybridLoad() {
            return needHybridLoad;
        }

        public final boolean isLoadEnabled() {
            return loadEnabled;
        }

        public final boolean isPreloadEnabled() {
            return preloadEnabled;
        }

        public final boolean isTimeValid() {
            if (isTimeoutEnabled()) {
                long now = System.currentTimeMillis();
                // With the check on and timeoutMs at 600, a load recorded 500 ms ago is valid, one
                // 700 ms ago is not, and an unset time (0) is never valid; with the check off, the
                // result is always true.
                return lastLoadTime > 0 && (now - lastLoadTime) <= timeoutMs;
            }

            return true;
        }

        public final boolean isDownloadAd() {
            // Without an ad template, both this and isDownloadable return false rather than
            // calling into AdInfoUtils.
            if (mAdTemplate == null) {
                return false;
            }

            return AdInfoUtils.isKsUaPattern(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final boolean isDownloadable() {
            if (mAdTemplate == null) {
                return false;
            }

            return AdInfoUtils.isUnionMark(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.urlInterceptor = urlInterceptor;
            return this;
        }

        /**
         * 记录上次加载时间
         */
        public final void setLastLoadTime(long lastLoadTime) {
            this.lastLoadTime = lastLoadTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig setDownloadListener(KsAdWebView.DownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public final ClientConfig setHandleInApp(boolean handleInApp) {
            this.handleInApp = handleInApp;
            return this;
        }

        public final ClientConfig setLoadEnabled(boolean loadEnabled) {
            this.loadEnabled = loadEnabled;
            return this;
        }

        public final ClientConfig setPreloadEnabled(boolean preloadEnabled) {
            this.preloadEnabled = true;
            return this;
        }

        public final ClientConfig setTimeoutEnabled(boolean enabled) {
            this.timeoutEnabled = true;
            return this;
        }

        public final ClientConfig setFromLandingPage(boolean fromLandingPage) {
            this.fromLandingPage = true;
            return this;
        }

        public final ClientConfig setClickListener(KsAdWebView.ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public final ClientConfig setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdLogReporter.AdLogData createReportParams() {
            // Obtains a report object and copies reportType and the landing-page flag into it,
            // with the flag encoded as 1 or 0.
            return AdLogReporter.AdLogData.obtain().setReportType(reportType)
                    .setLandingPageFlag(fromLandingPage ? 1 : 0);
        }

        /**
         * Only the listeners, context and template are cleared; the flags and times stay, so
         * getContext returns null after this call.
         */
        public final void release() {
            downloadListener = null;
            urlInterceptor = null;
            clickListener = null;
            pageListener = null;
            mContext = null;
            mAdTemplate = null;
        }
    }
}
