/*
 * Hosts a landing web page inside an ad web-view activity. On bind it sets up the page's web view
 * through a helper, registers JavaScript handlers and loads the caller's page URL; lifecycle
 * callbacks then hide the page on pause and show it on resume. Navigations that match an
 * app-market interception rule are held while a URL replacer tries to rewrite the target.
 * Whichever runs first, the replacement callback or a timeout, passes the resulting URL to the
 * client's download path and reports whether it was handled. In-app handling is gated by a flag
 * that turns on after a configured delay, at once for zero, or on the first touch.
 */
package com.kwad.components.core.page.web.reward;

import app.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.kwad.components.core.crash.SdkExceptionReporter;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.urlReplace.UrlReplaceCallback;
import com.kwad.components.core.urlReplace.UrlReplacer;
import com.kwad.components.core.webview.JsHandlerRegistry;
import com.kwad.components.core.webview.WebViewHelper;
import com.kwad.components.core.webview.WebViewListener;
import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.components.core.webview.jshandler.VisibilityChangeHandler;
import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.components.core.webview.jshandler.WebBackHandler;
import com.kwad.components.core.webview.jshandler.WebBackListener;
import com.kwad.components.core.webview.jshandler.listener.ActivityFinishListener;
import com.kwad.components.core.webview.tachikoma.handler.LandingPageHandler;
import com.kwad.components.core.webview.tachikoma.handler.ViewHandler;
import com.kwad.components.core.webview.tachikoma.model.TKLayoutInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.commercial.g.CommercialReporter;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityCallbackManager;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.HybridLoadReporter;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig;
import com.kwad.sdk.core.webview.handler.close.WebCardCloseListener;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.UrlJumpUtils;
import com.strings.codec.util.ByteStringDecoder;

public final class AdWebPageCardPresenter extends BasePagePresenter implements ActivityFinishListener {
    /**
     * Shared by all instances and bound to the main looper, so the interception timeout and its
     * removal both run on the UI thread.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private VisibilityHandler mVisibilityHandler;
    private KsAdWebView mAdWebView;
    /**
     * Set when a page load finishes and cleared by a load error; show returns early while it is
     * false.
     */
    private boolean mShowEnabled = false;
    private WebBackHandler mBackHandler;

    private WebViewHelper mWebViewHelper;

    /**
     * Guards the load-finished report so it is sent once per presenter even if onPageFinished
     * fires again for later loads.
     */
    private boolean mPageFinished = false;
    private Runnable mTimeoutRunnable;
    public AdTemplate mAdTemplate;
    public AdWebViewActivityProxy.PageParams mProxyListener;
    /**
     * 实际加载的 url
     */
    private String mRedirectUrl;

    /**
     * Registered in onBind and removed in onUnbind. Pause and resume of any activity hide or show
     * the page, while destroy releases the web view only when it belongs to this presenter's
     * activity.
     */
    private final LifecycleListener mActivityListener = new ActivityCallback() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if (mAdWebView != null && getActivity() != null && getActivity().equals(activity)) {
                mAdWebView.onActivityDestroy();
                // Clearing the field lets the delayed handle-in-app task and other null checks
                // skip the destroyed view.
                mAdWebView = null;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            hide();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            show();
        }
    };

    /**
     * Forwards a back press to the page script; while mBackHandler is still null the call does
     * nothing.
     */
    private WebBackListener mCloseHandler = new WebBackListener() {
        @Override
        public void onBack() {
            if (mBackHandler != null) {
                mBackHandler.dispatchBack();
            }
        }
    };

    /**
     * Order matters: the helper is initialised before the client config is adjusted, and the
     * custom client is installed before loadUrl so the first navigation is already intercepted;
     * onActivityCreate runs last.
     */
    private void initWebView() {
        mWebViewHelper = new WebViewHelper();

        WebViewHelper.Builder webViewConfig =
                new WebViewHelper.Builder()
                        .setAdTemplate(mCallerContext.mAdTemplate)
                        .setUrl(mCallerContext.mPageUrl)
                        .setWebView(mAdWebView)
                        .setRootContainer(mCallerContext.mRootContainer)
                        .setWebViewListener(mWebViewListener)
                        .setJsBridgeListener(mCallerContext.mJsBridgeListener)
                        .setActivityFinishListener(this);
        mWebViewHelper.init(webViewConfig);

        setupWebViewConfig();

        // Reports that the page has started loading, using the page type and URL from the proxy
        // params.
        CommercialReporter.reportEventType4(mAdTemplate, mProxyListener.getPageType(), mProxyListener.getPageUrl());
        AdWebViewClient mWebViewClient = new AdWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger2.w(StringDecoder.decode(new byte[]{}, 94), ByteStringDecoder.decode(new byte[]{}, 210) + url);
                HybridLoadReporter.recordValue(mUniqueId, ByteStringDecoder.decode(new byte[]{}, 235));
                final AdInfo adInfo = AdTemplateUtils.getAdInfo(AdWebPageCardPresenter.this.mAdTemplate);
                // Every navigation URL is recorded here, so a later timeout acts on the most
                // recent one unless a replacement overwrites it.
                mRedirectUrl = url;
                // 命中拦截条件时先尝试替换 url，超时后按当前 url 处理
                if (AdInfoUtils.isInterceptH5JumpAppMarket(adInfo) && UrlJumpUtils.isJumpAllowed(mCallerContext.mContext) && UrlJumpUtils.isJumpUrl(url)) {
                    // Reached only when the ad enables interception, the context allows jumps and
                    // the URL is a jump URL; any other URL goes to the default client handling.
                    final ClientConfig clientConfig = AdWebPageCardPresenter.this.mAdWebView.getClientConfig();
                    UrlReplacer urlReplacer = new UrlReplacer();
                    // Lock shared by the timeout task and the replacement callback so their
                    // download attempts do not run at the same time.
                    Object lock = new Object();

                    mTimeoutRunnable = new Runnable() {
                        public void run() {
                            synchronized (lock) {
                                if (urlReplacer != null) {
                                    urlReplacer.cancel();
                                }
                                // The download path runs only when the config exists, its time
                                // window is valid and in-app handling is on; otherwise the event
                                // is only logged. The false argument marks the report as coming
                                // from the timeout.
                                if (clientConfig == null || !clientConfig.isTimeValid() || !clientConfig.isHandleInApp()) {
                                    Logger2.i(ByteStringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 254));
                                } else if (AdWebViewClient.downloadApp(clientConfig, mRedirectUrl) == 1) {
                                    AdLogModel.reportInterceptHandled(AdWebPageCardPresenter.this.mAdTemplate, false);
                                } else {
                                    AdLogModel.reportInterceptNotHandled(AdWebPageCardPresenter.this.mAdTemplate, false);
                                }
                            }
                        }
                    };
                    // The delay comes from the ad info; with 500 ms, for example, a replacement
                    // that arrives within that time removes this task, otherwise the task cancels
                    // the replacer and acts on the current URL.
                    mMainHandler.postDelayed(mTimeoutRunnable, AdInfoUtils.getInterceptH5JumpTimeOut(adInfo));
                    urlReplacer.replace(url, new UrlReplaceCallback() {
                        public void onSuccess(String url) {
                            synchronized (lock) {
                                // A successful replacement overrides the recorded URL before the
                                // download attempt, and the pending timeout is removed so it does
                                // not act as well.
                                mRedirectUrl = url;
                                if (mTimeoutRunnable != null) {
                                    mMainHandler.removeCallbacks(mTimeoutRunnable);
                                }
                                if (clientConfig == null || !clientConfig.isTimeValid() || !clientConfig.isHandleInApp()) {
                                    Logger2.i(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 111));
                                } else if (AdWebViewClient.downloadApp(clientConfig, mRedirectUrl) == 1) {
                                    // true marks the report as following a successful replacement.
                                    AdLogModel.reportInterceptHandled(AdWebPageCardPresenter.this.mAdTemplate, true);
                                } else {
                                    AdLogModel.reportInterceptNotHandled(AdWebPageCardPresenter.this.mAdTemplate, true);
                                }
                            }
                        }
                    });
                    // Returning true stops the web view from loading the URL itself; the outcome
                    // is left to the timeout or the replacement callback.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        // Copies the view's config that setupWebViewConfig prepared, including the handle-in-app
        // flag.
        mWebViewClient.setClientConfig(mAdWebView.getClientConfig());
        mAdWebView.setWebViewClient(mWebViewClient);
        mAdWebView.loadUrl(mCallerContext.mPageUrl);
        mAdWebView.onActivityCreate();
    }

    /**
     * Receives page events from the helper: registers extra JS handlers, tracks load success or
     * failure, and passes visibility, page status and close events on to the caller context.
     */
    private WebViewListener mWebViewListener = new WebViewListener() {
        @Override
        public void onRegisterJsHandlers(final JsHandlerRegistry bridge, final JsBridgeContext bridgeContext) {
            bridge.registerHandler(new VisibilityChangeHandler(new VisibilityChangeHandler.Listener() {
                @Override
                public void onVisibilityChange(VisibilityChangeHandler.ViewVisibilityParam viewVisibilityParam) {
                    TitleBarPresenter.VisibilityListener visibilityListener = mCallerContext.visibilityListener;
                    if (visibilityListener != null && viewVisibilityParam != null) {
                        visibilityListener.onVisibilityChanged(viewVisibilityParam.visibility);
                    }
                }
            }));
            mBackHandler = new WebBackHandler(new WebBackHandler.Callback() {
                @Override
                public void onRegistered() {
                    // The back listener is handed to the caller only once the page has registered
                    // its back handler, so earlier back presses are not routed into the page.
                    mCallerContext.setWebBackListener(mCloseHandler);
                }
            });
            bridge.registerHandler(mBackHandler);
            bridge.registerHandler(new LandingPageHandler(bridgeContext, mCallerContext.mAdTemplate));
            TKLayoutInfo mTKLayoutInfo = new TKLayoutInfo();
            // index is 1 when the caller asked for auto show and 0 otherwise.
            mTKLayoutInfo.index = mCallerContext.mAutoShow ? 1 : 0;
            bridge.registerHandler(new ViewHandler(mTKLayoutInfo));
        }

        @Override
        public void onPageFinished() {
            mShowEnabled = true;
            if (!mPageFinished) {
                mPageFinished = true;
                CommercialReporter.reportEventType5(mAdTemplate, mProxyListener.getPageType(), mProxyListener.getPageUrl());
            }
            // After a successful load the page is shown only when the caller context asks for it;
            // otherwise it waits for a resume event.
            if (mCallerContext.shouldShowOnPageFinished()) {
                AdWebPageCardPresenter.this.show();
            }
        }

        @Override
        public void onReceivedError(int errorCode, String description) {
            // An error disables show until a later onPageFinished enables it again.
            mShowEnabled = false;
            CommercialReporter.reportErrorWithCode(mAdTemplate, mProxyListener.getPageType(), mProxyListener.getPageUrl(),
                    errorCode, description);
        }

        @Override
        public void onVisibilityHandlerReady(VisibilityHandler handler) {
            // Kept for hide and show, which wrap visibility changes in before and after
            // notifications; until it arrives they change visibility without notifying.
            mVisibilityHandler = handler;
        }

        @Override
        public void onPageStatus(PageStatusHandler.JsResult2 result) {
            mCallerContext.mPageStatusSuccess = result.isSuccess();
        }

        @Override
        public boolean shouldRegisterDefaultHandlers() {
            return true;
        }

        @Override
        public boolean shouldRegisterExtraHandlers() {
            return true;
        }

        @Override
        public void onWebClose(WebCloseStatus status) {
            WebCardCloseListener closeListener = mCallerContext.mWebCardCloseListener;
            if (closeListener != null) {
                closeListener.onWebCardClose(status);
            }
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        // The proxy params and template must be set before initWebView, because its start report
        // and the interception client read them.
        mProxyListener = mCallerContext.mProxyListener;
        mAdTemplate = mCallerContext.mAdTemplate;
        initWebView();
        ActivityCallbackManager.getInstance();
        ActivityCallbackManager.registerListener(mActivityListener);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before onBind; initWebView and setupWebViewConfig dereference this view.
        mAdWebView = (KsAdWebView) findViewById(R.id.ksad_video_webview);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Releases the helper created in initWebView, so onUnbind relies on onBind having run.
        mWebViewHelper.release();
        ActivityCallbackManager.getInstance();
        ActivityCallbackManager.unregisterListener(mActivityListener);
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 隐藏View
     */
    public void hide() {
        // Hides the web view held by the caller context between the handler's before and after
        // notifications, so the page can react to being hidden.
        if (mVisibilityHandler != null) {
            mVisibilityHandler.beforeHide();
        }
        WebView webView = mCallerContext.mAdWebView;
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        if (mVisibilityHandler != null) {
            mVisibilityHandler.afterHide();
        }
    }

    /**
     * 展示View
     */
    public void show() {
        // Nothing happens before the first finished load or after an error.
        if (!mShowEnabled) {
            return;
        }

        if (mVisibilityHandler != null) {
            mVisibilityHandler.beforeShow();
        }
        // A failure while setting visibility is reported and swallowed so afterShow still runs.
        try {
            WebView webView = mCallerContext.mAdWebView;
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            SdkExceptionReporter.reportSdkCaughtException(e);
        }

        if (mVisibilityHandler != null) {
            mVisibilityHandler.afterShow();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupWebViewConfig() {
        // Preloading is turned on, and in-app handling starts disabled so page-triggered jumps are
        // not handled until the delay passes or the user touches the page.
        ClientConfig clientConfig = mAdWebView.getClientConfig()
                .setPreloadEnabled(true).setAdTemplate(mCallerContext.mAdTemplate).setHandleInApp(false);
        mAdWebView.setClientConfig(clientConfig);
        // 按配置的时长延迟开启应用内处理，时长为 0 时立即开启
        if (AdInfoUtils.getH5DeeplinkLimitedTimeMs(AdTemplateUtils.getAdInfo(mCallerContext.mAdTemplate)) > 0L) {
            ExceptionUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                @SuppressLint("")
                public void run() {
                    if (mAdWebView != null) {
                        mAdWebView.getClientConfig().setHandleInApp(true);
                    }
                }
            }, AdInfoUtils.getH5DeeplinkLimitedTimeMs(AdTemplateUtils.getAdInfo(mCallerContext.mAdTemplate)));
        } else if (AdInfoUtils.getH5DeeplinkLimitedTimeMs(AdTemplateUtils.getAdInfo(mCallerContext.mAdTemplate)) == 0L && mAdWebView != null) {
            mAdWebView.getClientConfig().setHandleInApp(true);
        }
        // 用户按下时立即开启应用内处理
        mAdWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mAdWebView.getClientConfig().setHandleInApp(true);
                }
                // Returning false lets the web view go on handling the touch as usual.
                return false;
            }
        });
    }

}
