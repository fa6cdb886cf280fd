/*
 * Acts as the WebView client for ad landing pages and forwards page start, finish and error
 * callbacks to an optional LandingPageTracker, which always gets errors in the form (code,
 * description, URL, extra string). Every resource request goes through the same pipeline: a
 * plugin-directory path check, then the default response, then an optional WebResourceInterceptor,
 * then a WebUrlInterceptor block check, then substitution from ResourceCache. Link clicks go
 * through shouldOverrideUrlLoading, which reports, blocks, dispatches by scheme, consults the SDK
 * bridge handler and launches non-web URLs as intents. The block checks read requestCounter and
 * the time set by recordInteraction, so markUserInteracted must run before recordInteraction(true)
 * can take effect.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import app.codec.StringDecoder;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.utils.ActivityStarter;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.device2.ResourceCache;
import com.bytedance.sdk.openadsdk.core.device2.WebUtils;
import com.bytedance.sdk.openadsdk.core.download.DownloadFactory;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdController;
import com.bytedance.sdk.openadsdk.core.feedback.tracking.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressWebViewClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.LandingPageTracker;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.ResourceManager;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.intercept.WebRequest;
import com.bytedance.sdk.openadsdk.intercept.WebResourceInterceptor;
import com.strings.text.codec.TextDecoder;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AdWebViewClient extends WebViewClient implements SSWebView.VisibilityListener {
    /**
     * Lowercase file extensions, each including its leading dot, filled once in the static block;
     * findBlockedExtension compares the lowercased URL suffix against this set.
     */
    private static final HashSet<String> fileExtensions = new HashSet<>();
    public final Context context;
    public final AdSession adModel;
    public final String pageUrl;
    /**
     * May be null; every callback that reports to it checks for null first, so a client built
     * without a tracker still loads pages and only skips reporting.
     */
    public LandingPageTracker pageListener;
    /**
     * Only the five-argument constructor sets this; when it is null, both shouldInterceptRequest
     * variants keep the default response and shouldOverrideUrlLoading skips the load notification.
     */
    private WebResourceInterceptor interceptor;
    /**
     * When true, onPageFinished loads a rewritten form of pageUrl into the same WebView.
     */
    public boolean injectEnabled = true;
    /**
     * When true, onPageStarted reapplies the WebView settings, with hardware acceleration on, for
     * each page that starts.
     */
    public boolean preloadEnabled = true;
    /**
     * One counter per client, handed to WebUrlInterceptor by both shouldBlockRequest and
     * shouldBlockUrl, so URL and resource checks update the same count.
     */
    public volatile AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Starts at -1 so isRecentInteraction reports false until recordInteraction stores a real
     * timestamp.
     */
    private long lastInteractionTime = -1L;
    /**
     * Gate for recordInteraction(true); it is only ever set to true here and is never cleared.
     */
    private boolean interactionReady = false;

    static {
        fileExtensions.add(TextDecoder.decode(new byte[]{}, 130));
        fileExtensions.add(StringDecoder.decode(new byte[]{}, 238));
        fileExtensions.add(TextDecoder.decode(new byte[]{}, 198));
        fileExtensions.add(TextDecoder.decode(new byte[]{}, 235));
        fileExtensions.add(StringDecoder.decode(new byte[]{}, 185));
        fileExtensions.add(StringDecoder.decode(new byte[]{}, 187));
    }

    /**
     * Leaves pageListener and interceptor null, so errors are not reported and requests skip the
     * custom interceptor.
     */
    public AdWebViewClient(Context context, AdSession adSession, String url) {
        this.context = context;
        this.adModel = adSession;
        this.pageUrl = url;
    }

    private static String findBlockedExtension(String failingUrl) {
        String _url = failingUrl;
        if (_url == null) {
            return null;
        }
        // 46 is the char code of '.', so this finds the start of the last extension-like suffix,
        // which may lie in the query rather than the path.
        int dotIndex = _url.lastIndexOf(46);
        if (dotIndex < 0 || dotIndex == _url.length() - 1) {
            return null;
        }
        String _ext = _url.substring(dotIndex);
        if (_ext == null) {
            return null;
        }
        String _extLower = _ext.toLowerCase(Locale.getDefault());
        if (fileExtensions.contains(_extLower)) {
            StringBuilder _sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 203))
                    .append(_ext);
            return _sb.toString();
        }
        return null;
    }

    // True when the last path segment resolves to an existing file outside the plugin directory.
    private boolean isPathTraversal(Uri uri) {
        // The last path segment is resolved against this directory, and the canonical form of the
        // result is then compared with the directory's own canonical path.
        File scratchDir = PluginDirs.getPluginDir(SdkContext.getContext());
        if (uri != null) {
            try {
                String lastSegment = uri.getLastPathSegment();
                if (lastSegment != null) {
                    // getCanonicalFile resolves ".." and symbolic links, so a decoded segment such
                    // as "../x" ends up at its real location before the prefix test.
                    File targetCanon = new File(scratchDir, lastSegment).getCanonicalFile();
                    // Both conditions must hold: the file must exist, and it must lie outside the
                    // directory. Appending the separator keeps a sibling such as "dirX" from
                    // passing as inside "dir". A missing file, or one truly inside, returns false.
                    if (targetCanon.exists() && !targetCanon.getPath().startsWith(scratchDir.getCanonicalPath() + File.separator)) {
                        return true;
                    }
                }
            } catch (Exception _ex) {
                // Any I/O or security failure is logged and the URI is treated as allowed.
                LogUtils2.printException(_ex);
            }
        }
        return false;
    }

    /**
     * After this, recordInteraction(true) starts updating lastInteractionTime; calls made with
     * true before this point are ignored.
     */
    public void markUserInteracted() {
        interactionReady = true;
    }

    @Override
    public void onLoadResource(WebView webView, String resUrl) {
        super.onLoadResource(webView, resUrl);
    }

    /**
     * Notifies the tracker before the URL injection step, so the tracker sees the finish even if
     * the rewrite or the load fails.
     */
    @Override
    public void onPageFinished(WebView webView, String loadedUrl) {
        LandingPageTracker _pl = this.pageListener;
        if (_pl != null) {
            _pl.onPageFinished(webView);
        }
        if (webView != null && injectEnabled) {
            try {
                // The page URL is rewritten with the current web configuration; an empty result
                // skips the load, and any throwable from this step is swallowed so the
                // page-finished flow continues.
                String _url = WebViewConfigurator.replaceUrlParam(SdkContext.getConfig().getWebConfig(), this.pageUrl);
                if (!TextUtils.isEmpty(_url)) {
                    WebViewUtils.loadUrl(webView, _url);
                }
            } catch (Throwable _tr) {
            }
        }
        super.onPageFinished(webView, loadedUrl);
    }

    @Override
    public void onPageStarted(WebView webView, String loadingUrl, Bitmap favicon) {
        // Super runs first here, unlike in onPageFinished, so the tracker observes the start after
        // the base client has handled it.
        super.onPageStarted(webView, loadingUrl, favicon);
        LandingPageTracker _pl = this.pageListener;
        if (_pl != null) {
            _pl.onPageStarted(webView, loadingUrl, favicon);
        }
        if (this.preloadEnabled) {
            WebViewConfigurator.create(this.context).setHardwareAccelerated(true).applySettings(webView);
        }
    }

    @Override
    public void onReceivedError(WebView view, int code, String description, String failingUrl) {
        super.onReceivedError(view, code, description, failingUrl);
        LandingPageTracker pl = pageListener;
        if (pl != null) {
            String _blocked = findBlockedExtension(failingUrl);
            pl.onError(code, description, failingUrl, _blocked);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (pageListener == null || errorResponse == null) {
            return;
        }
        Uri _reqUrl = request.getUrl();
        String _url = _reqUrl != null ? _reqUrl.toString() : "";
        Map<String, String> _headers = request.getRequestHeaders();
        String _encoding = "";
        if (_headers.containsKey(StringDecoder.decode(new byte[]{}, 174))) {
            _encoding = _headers.get(TextDecoder.decode(new byte[]{}, 237));
        } else if (_headers.containsKey(StringDecoder.decode(new byte[]{}, 66))) {
            _encoding = _headers.get(TextDecoder.decode(new byte[]{}, 145));
        }
        int statusCode = errorResponse.getStatusCode();
        String reasonStr = String.valueOf(errorResponse.getReasonPhrase());
        pageListener.onError(statusCode, reasonStr, _url, _encoding);
    }

    /**
     * Always cancels the handler, even with no tracker, so the WebView never proceeds past a
     * certificate error; a throwable from cancel is ignored.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslHandler, SslError sslError) {
        String _detail = null;
        if (sslHandler != null) {
            try {
                sslHandler.cancel();
            } catch (Throwable _tr) {
            }
        }
        // Without an SslError the report uses code 0, the default wording and a null URL;
        // findBlockedExtension(null) then returns null.
        int errorCode = 0;
        if (pageListener != null) {
            String _errWording = StringDecoder.decode(new byte[]{}, 105);
            if (sslError != null) {
                try {
                    errorCode = sslError.getPrimaryError();
                    // The wording becomes a fixed prefix plus the SslError's string form,
                    // replacing the default wording only if every call before it succeeds.
                    _errWording = new StringBuilder(StringDecoder.decode(new byte[]{}, 13)).append(String.valueOf(sslError)).toString();
                    String _tempUrl = sslError.getUrl();
                    if ((_tempUrl) != null) { _detail = (_tempUrl); }
                } catch (Throwable _tr) {
                }
            }
            pageListener.onError(errorCode, _errWording, _detail, findBlockedExtension(_detail));
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        int sdk_int = Build.VERSION.SDK_INT;
        if (sdk_int >= 26) {
            if (!renderProcessGoneDetail.didCrash()) {
                LogUtils2.info(TextDecoder.decode(new byte[]{}, 161), TextDecoder.decode(new byte[]{}, 159));
                if (webView != null) {
                    ViewGroup _parent = (ViewGroup) webView.getParent();
                    if (_parent != null) {
                        _parent.removeView(webView);
                    }
                    webView.destroy();
                    WebViewPool.getInstance().clearAll();
                    return true;
                }
                return true;
            }
            LogUtils2.info(TextDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 194));
            if (webView != null) {
                ViewGroup _parent = (ViewGroup) webView.getParent();
                if (_parent != null) {
                    _parent.removeView(webView);
                }
                webView.destroy();
                WebViewPool.getInstance().clearAll();
                return true;
            }
        } else {
            return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest req) {
        // Runs before any other interceptor, so a request whose last path segment resolves to an
        // existing file outside the plugin directory is never seen by the custom interceptor or
        // the cache.
        if (req != null && isPathTraversal(req.getUrl())) {
            // A response with null data gives the page an empty body instead of letting the
            // WebView fetch the resource.
            return new WebResourceResponse("", "", null);
        }
        WebResourceResponse _wr = super.shouldInterceptRequest(webView, req);
        if (interceptor != null) {
            // The interceptor receives the default response and may replace it; its result is what
            // ResourceCache later uses as the fallback.
            _wr = interceptor.shouldIntercept(webView, new WebRequest(req, null), _wr);
        }
        // The block check runs after the interceptor, so a blocked request gets an empty response
        // even if the interceptor produced one.
        boolean _block = shouldBlockRequest(webView, req);
        if (_block) {
            return new WebResourceResponse("", "", null);
        }
        List<ResourceManager.ResourcePack> packs = ResourceCache.getInstance()
                .matchResources(req.getUrl().toString());
        // When cached resource packs match the URL, ResourceCache builds the final response from
        // the packs, the fallback response and the tracker's pending events (null without a
        // tracker).
        if (packs != null && !packs.isEmpty()) {
            return ResourceCache.getInstance().interceptRequest(_wr, req.getUrl().toString(), packs, (pageListener != null) ? pageListener.getPendingEvents() : null);
        }
        return _wr;
    }

    /**
     * Returning true stops the WebView from loading the URL itself. The order is: report the URL,
     * run the block check, notify the interceptor, dispatch the special scheme, consult the bridge
     * handler, then launch any non-web URL as an intent. Anything left over goes to the default
     * behaviour.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        reportUrlEvent(url);
        try {
            if (shouldBlockUrl(webView, url)) {
                return true;
            }

            if (interceptor != null) {
                interceptor.onUrlLoaded(webView, url);
            }

            Uri _uri = Uri.parse(url);
            // A URL with no scheme makes getScheme return null; the exception that follows lands
            // in the catch block below.
            String _scheme = _uri.getScheme().toLowerCase();
            if (StringDecoder.decode(new byte[]{}, 10).equals(_scheme)) {
                WebUtils.dispatchUri(_uri, adModel);
                return true;
            }
            if (AdSdkManager.getInstance().getBridgeHandler() != null) {
                // Asks the SDK bridge whether the URI should be handled. The Boolean result is
                // unboxed directly, and the branch is skipped when no bridge handler is
                // registered.
                boolean _match = (Boolean) AdSdkManager.getInstance()
                        .getBridgeHandler()
                        .apply(RequestBuilder.create()
                                .setType(15)
                                .setResultType(Boolean.class)
                                .setParam(0, new ParamMap()
                                        .put(StringDecoder.decode(new byte[]{}, 63), _uri))
                                .build());

                if (_match) {
                    boolean _customer = false;
                    if (adModel != null && adModel.getAdModel() != null) {
                        // The download-controller path is taken only for deep links when the
                        // configured open mode is not 1; every other match goes to
                        // handleLandingUri, which decides whether the click counts as handled.
                        boolean _flag = SdkContext.getConfig().getOpenMode() != 1;
                        if (AdStatsReporter.isDeepLink(url) && _flag) {
                            AdModel _model = adModel.getAdModel();
                            WebInterceptCallback interceptor = DownloadFactory.create(context, _model,
                                    adModel.getSlotId(), true);
                            if (interceptor instanceof BaseAdController) {
                                ((BaseAdController) interceptor).setAppAd(true);
                            }
                            interceptor.start(_model, false);
                            _customer = true;
                        } else
                            _customer = AdStatsReporter.handleLandingUri(_uri, adModel.getAdModel(), context,
                                    adModel.getSlotId(), this.hashCode());
                    }

                    // Recorded on every bridge match, whether or not the URL was handled; an
                    // unhandled match falls through to the non-web check.
                    AdStatsRecorder.getInstance().record(StringDecoder.decode(new byte[]{}, 83), true);
                    if (_customer) {
                        return true;
                    }
                }

            }
            // Any URL that LogUtils.isWebUrl rejects is turned into an intent, and the method then
            // returns true, so the WebView never loads such a URL itself.
            if (!LogUtils.isWebUrl(url) && adModel != null && adModel.getAdModel() != null) {

                String _slotId = adModel.getSlotId();
                AdModel _model = adModel.getAdModel();
                Intent _showIntent = new Intent(StringDecoder.decode(new byte[]{}, 149));
                _showIntent.setData(_uri);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which allows the start from a
                // non-Activity context.
                _showIntent.addFlags(268435456);
                AdEventReporter.sendStringExtraEvent(_model, _slotId,
                        StringDecoder.decode(new byte[]{}, 173), _scheme);
                // When this check passes, the intent is started only after AdUtils.openIntent
                // agrees, and the callback reports success or failure. Otherwise startIntentSafely
                // is used and its outcome is reported straight away.
                if (AdUtils.checkStoragePermission(context)) {
                    if (AdUtils.openIntent(context, _showIntent)) {
                        ActivityStarter.startActivity(context, _showIntent, new ActivityStarter.Callback() {
                            @Override
                            public void onSuccess() {
                                AdEventReporter.reportError(_model, _slotId,
                                        TextDecoder.decode(new byte[]{}, 121), null);
                                AdEventReporter.reportError(_model, _slotId,
                                        TextDecoder.decode(new byte[]{},
                                                232), null);
                            }

                            @Override
                            public void onFailure(Throwable th) {
                                AdEventReporter.reportError(_model, _slotId,
                                        StringDecoder.decode(new byte[]{}, 76), th);
                                AdEventReporter.reportError(_model, _slotId,
                                        TextDecoder.decode(new byte[]{},
                                                68), th);
                            }
                        }, TextUtils.equals(TextDecoder
                                .decode(new byte[]{}, 56),
                                StringDecoder.decode(new byte[]{}, 83)));
                        StatsReporter.getInstance().reportAsync(_model, _slotId, true);
                    } else {
                        AdEventReporter.reportError(_model, _slotId,
                                TextDecoder.decode(new byte[]{}, 52), null);
                        AdEventReporter.reportError(_model, _slotId,
                                StringDecoder.decode(new byte[]{}, 166), null);
                    }
                } else {
                    try {
                        // startIntentSafely returns silently when it declines or fails, so the
                        // events and the stats report below still run in those cases.
                        startIntentSafely(context, _showIntent);
                        AdEventReporter.reportError(_model, _slotId,
                                StringDecoder.decode(new byte[]{}, 252), null);
                        AdEventReporter.reportError(_model, _slotId,
                                StringDecoder.decode(new byte[]{}, 141), null);
                        StatsReporter.getInstance().reportAsync(_model, _slotId, true);
                    } catch (Throwable _ex2) {
                        AdEventReporter.reportError(_model, _slotId,
                                StringDecoder.decode(new byte[]{}, 177), _ex2);
                        AdEventReporter.reportError(_model, _slotId,
                                StringDecoder.decode(new byte[]{}, 164), _ex2);
                    }
                }
                return true;
            }
        } catch (Exception _ex3) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 72), _ex3);
            // After any exception, a valid session consumes the URL; otherwise the default
            // handling decides.
            if (adModel != null && adModel.isValid()) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError err) {
        super.onReceivedError(view, req, err);
        if (pageListener == null) {
            return;
        }
        if (err == null) {
            return;
        }
        String _url = "";
        Uri _uri = req.getUrl();
        if (_uri != null)
            _url = String.valueOf(_uri.toString());

        Map<String, String> _reqHeads = req.getRequestHeaders();
        String _refer = "";
        if (_reqHeads.containsKey(TextDecoder.decode(new byte[]{}, 202))) {
            _refer = _reqHeads.get(TextDecoder.decode(new byte[]{}, 54));
        } else if (_reqHeads.containsKey(TextDecoder
                .decode(new byte[]{}, 196))) {
            _refer = _reqHeads.get(StringDecoder.decode(new byte[]{}, 120));
        }
        int errorCode = err.getErrorCode();
        String desc = String.valueOf(err.getDescription());
        pageListener.onError(errorCode, desc, _url, _refer);
    }

    /**
     * Combines the WebUrlInterceptor verdict with interaction recency. A
     * NativeExpressWebViewClient subclass never blocks through this method, whatever the verdict.
     */
    public boolean shouldBlockRequest(WebView webView, WebResourceRequest req) {
        return WebUrlInterceptor.shouldInterceptRequest(webView, requestCounter,
                this.adModel, req,
                false, isRecentInteraction()) && !(this instanceof NativeExpressWebViewClient);
    }

    // True within one second of the last recorded interaction.
    public boolean isRecentInteraction() {
        // With lastInteractionTime at -1 the difference exceeds 1000, so the result is false.
        // After recordInteraction at time t, the result is true for calls made before t + 1000.
        return System.currentTimeMillis() - lastInteractionTime < 1000L;
    }

    /**
     * The URL-string counterpart of shouldBlockRequest, used by shouldOverrideUrlLoading and by
     * the legacy string shouldInterceptRequest, with the same subclass exemption.
     */
    public boolean shouldBlockUrl(WebView webView, String url) {
        return WebUrlInterceptor.shouldInterceptUrl(webView, requestCounter,
                this.adModel, url,
                false, isRecentInteraction()) && !(this instanceof NativeExpressWebViewClient);
    }

    private void reportUrlEvent(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A URL that contains any one of three markers causes a single blank event; a non-empty
        // URL is the only other requirement.
        boolean _firstMatch = url.contains(StringDecoder.decode(new byte[]{}, 109))
                || url.contains(StringDecoder.decode(new byte[]{}, 176));
        boolean _secondMatch = url.contains(TextDecoder.decode(new byte[]{}, 152));
        if (_firstMatch || _secondMatch) {
            AdEventReporter.reportBlankEvent(adModel.getAdModel(),
                    TextDecoder.decode(new byte[]{}, 47),
                    TextDecoder.decode(new byte[]{}, 219));
        }
    }

    // Without a user interaction the time is always recorded; with one only after markUserInteracted().
    public void recordInteraction(boolean r) {
        // For example, recordInteraction(true) before markUserInteracted leaves the time
        // unchanged, so isRecentInteraction stays false.
        if (!r || interactionReady) {
            lastInteractionTime = System.currentTimeMillis();
        }
    }

    /**
     * Sets the tracker but no interceptor, so errors and page events are reported while requests
     * skip the custom interceptor.
     */
    public AdWebViewClient(Context context, AdSession adSession, String url,
                           LandingPageTracker landingPageTracker) {
        this.context = context;
        this.adModel = adSession;
        this.pageUrl = url;
        this.pageListener = landingPageTracker;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String requestUrl) {
        // The same path check as the request variant, applied to the parsed string URL.
        if (requestUrl != null && isPathTraversal(Uri.parse(requestUrl))) {
            return new WebResourceResponse("", "", null);
        }

        WebResourceResponse _wr = super.shouldInterceptRequest(webView, requestUrl);
        if (interceptor != null) {
            // The interceptor gets a WebRequest that holds only the URL string; the request-object
            // variant passes only the request.
            _wr = interceptor.shouldIntercept(webView, new WebRequest(null, requestUrl),
                    _wr);
        }

        // Unlike the request variant, the block decision here uses shouldBlockUrl, because only
        // the URL string is available.
        boolean _block = shouldBlockUrl(webView, requestUrl);
        if (_block) {
            return new WebResourceResponse("", "", null);
        }
        List<ResourceManager.ResourcePack> packs = ResourceCache.getInstance()
                .matchResources(requestUrl);
        if (packs != null && !packs.isEmpty()) {
            return ResourceCache.getInstance().interceptRequest(_wr, requestUrl, packs, (pageListener != null) ? pageListener.getPendingEvents() : null);
        }
        return _wr;
    }

    // Starts the intent only if it leaves this app and carries no URI permission grant flags.
    private void startIntentSafely(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            if ((componentName != null && componentName.getPackageName().equals(context.getPackageName())) || (intent.getFlags() & 195) != 0) {
                return;
            }
            ActivityStarter.startActivity(context, intent, null, TextUtils.equals(StringDecoder.decode(new byte[]{}, 50), TextDecoder.decode(new byte[]{}, 252)));
        } catch (Throwable th) {

        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (adModel != null) {
            adModel.setVisible(visible);
        }
    }

    /**
     * The only constructor that installs a WebResourceInterceptor, enabling the interceptor steps
     * in both shouldInterceptRequest variants and the load notification in
     * shouldOverrideUrlLoading.
     */
    public AdWebViewClient(Context context, AdSession adSession, String url,
                           LandingPageTracker landingPageTracker, WebResourceInterceptor webResourceInterceptor) {
        this.context = context;
        this.adModel = adSession;
        this.pageUrl = url;
        this.pageListener = landingPageTracker;
        this.interceptor = webResourceInterceptor;
    }
}
