/*
 * Drives the WebView that shows an ad's end card after a video. A flow step binds the annotated
 * fields, then calls handle(). When actionType is 0, handle() prepares the page: it adds a layout
 * observer, builds the event reporter, page tracker and JS bridge session, then installs the web
 * client and the settings. Any other actionType reveals the page. Later phases arrive as numbered
 * messages on messageHandler. Its cases load, show, pause, resume, dismiss and destroy the page,
 * all through the shared webViewRef, jsBridge, endCardListener and pageTracker.
 * initEndCardComponents must run before setupWebViewClient, because the web and chrome clients are
 * built from jsBridge and pageTracker.
 */
package com.bytedance.sdk.openadsdk.core.video.endcard.web;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.flow.annotation.BindField;
import com.bytedance.sdk.component.flow.annotation.KeepClassMembers;
import com.bytedance.sdk.component.flow.core.FlowContext;
import com.bytedance.sdk.component.flow.core.handler.FlowHandler;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.widget.web.BizWebView;
import com.bytedance.sdk.openadsdk.callback.CloseCallback;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.WebViewRecycler;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardVideoController;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.TextSuffixAppender;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device2.WebUtils;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickUtils;
import com.bytedance.sdk.openadsdk.core.listener.LoadResultListener;
import com.bytedance.sdk.openadsdk.core.listener.SizeProvider;
import com.bytedance.sdk.openadsdk.core.listener.WebPauseListener;
import com.bytedance.sdk.openadsdk.core.report.EventReporter;
import com.bytedance.sdk.openadsdk.core.report.LandingPageTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.video.endcard.param.EndCardParam;
import com.bytedance.sdk.openadsdk.core.widget.web.AdWebChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.web.AdWebViewClient;
import com.bytedance.sdk.openadsdk.core.widget.web.WebViewConfigurator;
import com.util.text.TextDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls the end-card web view: loading, show/hide animations, lifecycle and JS bridge events.
 */
@KeepClassMembers
public class EndCardWebController implements FlowHandler {
    /**
     * Selects how onWebViewShown reveals the view: 1 makes it visible at alpha 0 (onReshowPage
     * restores alpha 1), 2 slides it up from the bottom, and any other value only makes it
     * visible.
     */
    @BindField(key = "show_type")
    private int showType;
    /**
     * When this is 1, buildEndCardUrl passes the url through AppUtils.buildDecodedText. Which of
     * two variants it uses depends on whether the url already contains a marker text.
     */
    @BindField(key = "orientation")
    private int orientation;
    /**
     * Appended to the url by buildEndCardUrl together with endCardHeight and the ad's ratio.
     * Height is written before width.
     */
    @BindField(key = "end_card_width")
    private int endCardWidth;
    @BindField(key = "end_card_height")
    private int endCardHeight;
    /**
     * 0 makes handle() run the setup path, and any other value makes it run the reveal path.
     */
    @BindField(key = "action_type")
    private int actionType;
    @BindField(key = "event_tag")
    private String eventTag;
    @BindField(key = "extra_map")
    private Map<String, Object> extraMap;
    @BindField(key = "material_meta")
    private AdModel materialMeta;
    @BindField(key = "is_reward")
    private boolean isReward;
    @BindField(key = "close_button")
    private View closeButton;

    /**
     * Keyed by a request url with a fixed prefix text removed. buildBitmapResponse serves entries
     * from it as PNG data, and destroyWebView empties it.
     */
    private final Map<String, Bitmap> bitmapCache = new HashMap<>();

    @BindField(key = "activity")
    public TTBaseVideoActivity activity;
    /**
     * Weak reference, so every method reads the view through it and returns early when the
     * reference or its target is null.
     */
    @BindField(key = "web_view")
    private WeakReference<SSWebView> webViewRef;
    /**
     * Kept so onResumePage and onPausePage can tell the client about visibility changes; it stays
     * null until setupWebViewClient runs.
     */
    public AdWebViewClient webClient;
    public AdSession jsBridge;
    public EventReporter endCardListener;
    public LandingPageTracker pageTracker;
    /**
     * Counts requests seen by the request-object intercept overload while the ad has a non-empty
     * intercept tag. Requests answered from bitmapCache are not counted.
     */
    public int interceptCount = 0;
    public int pageStatus = 0;
    /**
     * Last error code from any of the three error callbacks; each later error overwrites it.
     */
    public int errorCode = 0;
    public String errorMessage = "";
    /**
     * Makes loadEndCardUrl load the url at most once, even if message 2 arrives repeatedly.
     */
    public boolean urlLoaded = false;
    /**
     * Set only by resultListener on a successful load. Until then handleTouchEvent holds touches
     * instead of sending them.
     */
    public boolean loadFinished = false;
    @BindField(key = "download_listener")
    private DownloadListener downloadListener;
    @BindField(key = "end_card_param")
    private EndCardParam endCardParam;

    /**
     * Starts true. It becomes false on any legacy onReceivedError, on a main-frame resource error,
     * or on an HTTP error for the end-card url's main frame. It is never set back to true here.
     */
    public final AtomicBoolean pageValid = new AtomicBoolean(true);
    public String url;
    /**
     * Together with the three fields below and clickTag, holds the last touch received before the
     * page finished loading. pendingReport marks that one is waiting.
     */
    private double downX;
    private double downY;
    private double upX;
    private double upY;
    private String clickTag;
    private boolean pendingReport;

    /**
     * Runs on the looper of the thread that creates this controller. Each message code from 1 to
     * 14 maps to one method, for example 2 to loadEndCardUrl and 1 to destroyWebView. Other codes
     * are ignored.
     */
    private Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    destroyWebView();
                    break;
                case 2:
                    loadEndCardUrl();
                    break;
                case 3:
                    reportTimestamp();
                    break;
                case 4:
                    handleEndCardState();
                    break;
                case 5:
                    clearEndCardListener();
                    break;
                case 6:
                    onResumePage();
                    break;
                case 7:
                    onPausePage();
                    break;
                case 8:
                    onPlayableEnd();
                    break;
                case 9:
                    onReshowPage();
                    break;
                case 10:
                    onClosePage();
                    break;
                case 11:
                    onEndCardDismiss();
                    break;
                case 12:
                    onEndCardShow();
                    break;
                case 13:

                    onEndCardSwitch();
                    break;
                case 14:
                    loadBlankPage();
                    break;
            }
        }
    };

    /**
     * Shared by slideInWebView and slideOutWebView, so only one slide runs at a time. A call made
     * while it is set is dropped, and onAnimationEnd clears it.
     */
    public AtomicBoolean animating = new AtomicBoolean(false);
    /**
     * Gives the bridge the view's measured size, falling back to the screen size. For example,
     * before the first layout getMeasuredWidth returns 0, so the screen width is returned.
     */
    public SizeProvider sizeProvider = new SizeProvider() {
        @Override
        public int getWidth() {
            SSWebView webview = webViewRef != null ? webViewRef.get() : null;
            int screenWidth = webview != null ? webview.getMeasuredWidth() : -1;
            if (screenWidth <= 0) {
                screenWidth = ScreenUtils2.getScreenWidth(activity);
            }
            return screenWidth;
        }

        @Override
        public int getHeight() {
            SSWebView webview = webViewRef != null ? webViewRef.get() : null;
            int screenHeight = webview != null ? webview.getMeasuredHeight() : -1;
            if (screenHeight <= 0) {
                screenHeight = ScreenUtils2.getScreenHeight(activity);
            }
            return screenHeight;
        }
    };

    /**
     * Handed to the bridge session through setPauseListener. onPauseTimers pauses the timers, and
     * onReshowPage later undoes that with resumeTimers.
     */
    public WebPauseListener visibilityListener = new WebPauseListener() {
        @Override
        public void onPause() {
            if (webViewRef == null)
                return;
            SSWebView ssWebView = webViewRef.get();
            if (ssWebView == null)
                return;

            ssWebView.onPause();
        }

        @Override
        public void onPauseTimers() {
            if (webViewRef == null)
                return;
            SSWebView ssWebView = webViewRef.get();
            if (ssWebView == null)
                return;

            ssWebView.pauseTimers();
        }
    };
    /**
     * loadFinished is set even when the video is not ready, but render success or failure is
     * reported only once AdVideoInfo.isVideoReady is true. After a failed load, loadFinished stays
     * false and touches keep being held.
     */
    private final LoadResultListener resultListener = new LoadResultListener() {
        @Override
        public void onLoadResult(boolean success, int code, String message) {
            if (success) {
                loadFinished = true;
                // a touch reported before the page was ready is sent now
                if (pendingReport) {
                    handleTouchEvent(downX, downY, upX, upY, clickTag);
                    // Cleared after the send, so a later successful load does not replay the same
                    // touch.
                    pendingReport = false;
                }
            }
            if (AdVideoInfo.isVideoReady(materialMeta)) {
                onResultReceived(success, code, message);
            }
        }
    };

    /**
     * Lets a close raised through the bridge session reach the activity as onCloseClick(1).
     */
    private final CloseCallback closeListener = new CloseCallback() {
        @Override
        public void onClose() {
            activity.onCloseClick(1);
        }
    };

    /**
     * Animates a float property of the view from the screen height down to 0 over 1000 ms with
     * ease-in-out. Any failure is only logged.
     */
    private void slideInWebView() {
        // getAndSet returns the earlier value, so a call made while another slide is running
        // returns without animating.
        if (animating.getAndSet(true))
            return;

        if (webViewRef == null)
            return;
        SSWebView webView = webViewRef.get();

        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(webView, TextDecoder.decode(new byte[]{}, 121), ScreenUtils2.getScreenHeight(activity), 0);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animating.set(false);
                }
            });
            animator.start();
        } catch (Throwable e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Builds the end-card url from the ad's video path; an empty path leaves url as it is. The
     * separators before the height, width and ratio depend on whether the url contains a marker
     * text. Finally TextSuffixAppender adds its suffixes.
     */
    private void buildEndCardUrl() {
        url = AdVideoInfo.getVideoPath(materialMeta);
        float rb = materialMeta.getRatio();
        if (!TextUtils.isEmpty(url)) {
            if (orientation == 1) {
                if (url.contains(StringDecoder.decode(new byte[]{}, 79))) {
                    url = AppUtils.buildDecodedText(new byte[]{}, 179, new StringBuilder().append(url));
                } else {
                    url = AppUtils.buildDecodedText(new byte[]{}, 222, new StringBuilder().append(url));
                }
            }

            if (url.contains(TextDecoder.decode(new byte[]{}, 41))) {
                // For example, with endCardHeight 1920, endCardWidth 1080 and ratio 0.5, this
                // gives url + separator + "1920" + separator + "1080" + separator + "0.5".
                url = url + StringDecoder.decode(new byte[]{}, 2) + endCardHeight + TextDecoder.decode(new byte[]{}, 71) + endCardWidth + TextDecoder.decode(new byte[]{}, 182) + rb;
            } else {
                url = url + StringDecoder.decode(new byte[]{}, 210) + endCardHeight + TextDecoder.decode(new byte[]{}, 155) + endCardWidth + TextDecoder.decode(new byte[]{}, 73) + rb;
            }
            url = TextSuffixAppender.appendSuffixes(url);
        }
    }

    /**
     * Forwards each scroll offset of the view into the bridge session. jsBridge is checked again
     * when each scroll event arrives.
     */
    private void bindScrollListener() {
        if (jsBridge == null)
            return;
        jsBridge.setOnScrollChangedListener(new SSWebView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (jsBridge != null) {
                    jsBridge.onScrollChanged(scrollY);
                }
            }
        });
    }

    /**
     * Mirror of slideInWebView: it animates from 0 to the screen height over 1000 ms and hides the
     * view with GONE once the animation ends.
     */
    private void slideOutWebView() {
        if (animating.getAndSet(true)) {
            return;
        } else {
            if (webViewRef == null)
                return;
            SSWebView webView = webViewRef.get();
            if (webView == null)
                return;
            // The view stays visible while it moves off screen; only onAnimationEnd sets it to
            // GONE.
            ObjectAnimator animator = ObjectAnimator.ofFloat(webView, TextDecoder.decode(new byte[]{}, 204), 0, ScreenUtils2.getScreenHeight(activity));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ScreenUtils2.setVisibility(webView, View.GONE);
                    animating.set(false);
                }
            });
            animator.start();
        }
    }

    /**
     * Gives endCardParam an empty anonymous EndCardParam as its listener; nothing happens when no
     * param was bound.
     */
    private void bindEndCardParam() {
        if (endCardParam == null)
            return;
        endCardParam.setListener(new EndCardParam() {
        });
    }

    /**
     * Resumes the view and the session, then reports visibility from the view's actual state. A
     * visible view reports visible and foreground, and a hidden one reports hidden and background.
     */
    public void onResumePage() {
        SSWebView webview = webViewRef != null ? webViewRef.get() : null;
        if (webview != null) {
            webview.onResume();
        }

        if (jsBridge != null) {
            jsBridge.onResume();
            if (webview != null) {
                if (webview.getVisibility() == View.VISIBLE) {
                    jsBridge.setViewVisible(true);
                    sendPageVisible(true);
                    sendAppState(false, true);
                } else {
                    jsBridge.setViewVisible(false);
                    sendPageVisible(false);
                    sendAppState(true, false);
                }
            }
        }

        // Marks the landing-page tracker active again on resume.
        if (pageTracker != null) {
            pageTracker.markActive();
        }

        if (webClient != null) {
            webClient.onVisibilityChanged(true);
        }

    }

    /**
     * Submits the reporter's collected events when the page is closed.
     */
    public void onClosePage() {
        if (endCardListener != null) {
            endCardListener.submitReport();
        }
    }

    /**
     * Unlike onResumePage, it always reports hidden and background to the page, whatever the
     * view's visibility.
     */
    public void onPausePage() {
        SSWebView webview = webViewRef != null ? webViewRef.get() : null;
        if (webview != null) {
            webview.onPause();
        }
        if (jsBridge != null) {
            jsBridge.onPause();
            jsBridge.setViewVisible(false);
            sendPageVisible(false);
            sendAppState(true, false);
        }
        if (webClient != null) {
            webClient.onVisibilityChanged(false);
        }

    }

    /**
     * Brings a previously paused view back. resumeTimers undoes the pauseTimers that
     * visibilityListener may have called.
     */
    public void onReshowPage() {
        SSWebView webview = null;
        if (webViewRef == null)
            return;
        webview = webViewRef.get();
        if (webview == null)
            return;
        webview.onResume();
        webview.resumeTimers();
        // 恢复透明度
        ScreenUtils2.setAlpha(webview, 1f);
        // Binds the scroll forwarding again for the reshown page.
        bindScrollListener();
    }

    public void onEndCardShow() {
        if (endCardListener != null) {
            endCardListener.reportShow();
        }
    }

    /**
     * Runs the tracker's page hook when the playable content ends; it does nothing when no tracker
     * exists.
     */
    public void onPlayableEnd() {
        if (pageTracker != null)
            pageTracker.runPageHook();
    }

    /**
     * Detaches and clears the view through WebViewRecycler before destroying it. It then clears
     * the reference, so later messages find no view and return early. The reporter is forced
     * before its final submit.
     */
    public void destroyWebView() {

        SSWebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView != null) {
            WebViewRecycler.detach(activity, webView);
            WebViewRecycler.clear(webView);
            webView.destroy();
        }

        if (webViewRef != null) {
            webViewRef.clear();
        }

        if (jsBridge != null) {
            jsBridge.onDestroy();
        }

        if (endCardListener != null) {
            endCardListener.setForced(true);
            endCardListener.submitReport();
        }
        if (pageTracker != null) {
            pageTracker.release();
        }
        bitmapCache.clear();
    }

    /**
     * Submits the reporter's collected events when the end card is dismissed.
     */
    public void onEndCardDismiss() {
        if (endCardListener != null) {
            endCardListener.submitReport();
        }
    }

    /**
     * Loads a fixed url in place of the end card. urlLoaded is not reset, so loadEndCardUrl will
     * not load the end card again afterwards.
     */
    public void loadBlankPage() {
        if (webViewRef == null)
            return;
        SSWebView ssWebView = webViewRef.get();
        if (ssWebView == null)
            return;
        ssWebView.loadUrl(StringDecoder.decode(new byte[]{}, 193));
    }

    /**
     * After this, every reporting call that checks for a null endCardListener skips its report.
     */
    public void clearEndCardListener() {
        endCardListener = null;
    }

    /**
     * Marks the reporter ready before submitting, so the submit sees the ready state.
     */
    public void onEndCardSwitch() {
        if (endCardListener != null) {
            endCardListener.markReady();
            endCardListener.submitReport();
        }
    }

    /**
     * Casts the held view to BizWebView, so the bound view must be that subclass. It loads the url
     * built by buildEndCardUrl.
     */
    public void loadEndCardUrl() {
        if (webViewRef == null)
            return;
        BizWebView webview = (BizWebView) webViewRef.get();
        if (webview == null)
            return;
        if (urlLoaded)
            return;
        webview.loadUrl(url);
        urlLoaded = true;
    }

    /**
     * A reward video controller slides the page away in an animation; any other controller hides
     * it with GONE at once.
     */
    public void handleEndCardState() {
        if (activity.getVideoController() instanceof RewardVideoController) {
            slideOutWebView();
        } else {
            if (webViewRef == null)
                return;
            SSWebView view = webViewRef.get();
            ScreenUtils2.setVisibility(view, View.GONE);
        }
    }

    /**
     * Installs the web client, settings, chrome client and download listener. The client is stored
     * in webClient for later visibility calls. jsBridge, pageTracker and materialMeta must already
     * be set, because they are passed to the client.
     */
    public void setupWebViewClient() {
        if (webViewRef == null)
            return;
        SSWebView sSWebView = webViewRef.get();
        if (sSWebView == null)
            return;

        sSWebView.setWebViewClient(webClient = new AdWebViewClient(activity, jsBridge, materialMeta.getAdId(), pageTracker) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Load success is reported before the base client handles page completion.
                if (endCardListener != null) {
                    endCardListener.reportLoadSuccess();
                }
                super.onPageFinished(webView, url);
            }


            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                if (endCardListener != null) {
                    endCardListener.reportLoadStart();
                }
                super.onPageStarted(webView, url, bitmap);
            }

            // Legacy error callback: any error marks the page invalid, whatever frame it came
            // from.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                pageValid.set(false);
                errorCode = i;
                errorMessage = s;
                if (endCardListener != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put(TextDecoder.decode(new byte[]{}, 239), i);
                        object.put(StringDecoder.decode(new byte[]{}, 121), s);
                        endCardListener.reportJson(object);
                    } catch (JSONException ignored) {
                    }
                }
                super.onReceivedError(webView, i, s, s1);
            }

            // Always reports the status and reason. The page is marked invalid only when the
            // failing request is the end-card url and the main frame.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                if (endCardListener != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decode(new byte[]{}, 86), webResourceResponse.getStatusCode());
                        object.put(StringDecoder.decode(new byte[]{}, 248), webResourceResponse.getReasonPhrase());
                        endCardListener.reportJson(object);
                    } catch (JSONException ignored) {
                    }
                }
                if (EndCardWebController.this.url.equals(String.valueOf(webResourceRequest.getUrl()))) {
                    if (webResourceRequest.isForMainFrame()) {
                        pageValid.set(false);
                    }
                    if (webResourceResponse != null) {
                        errorCode = webResourceResponse.getStatusCode();
                        errorMessage = StringDecoder.decode(new byte[]{}, 223);
                    }
                }

                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            // Legacy overload: a cached bitmap is served first, and otherwise the base client
            // decides.
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                WebResourceResponse webResourceResponse = buildBitmapResponse(s);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
                return super.shouldInterceptRequest(webView, s);
            }

            // Checks bitmapCache first, then counts the request when the ad has an intercept tag.
            // Every path falls back to the base client, and an exception falls back with the
            // original request object.
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                try {
                    String url = webResourceRequest.getUrl().toString();
                    if (EndCardWebController.this.materialMeta == null) {
                        return super.shouldInterceptRequest(webView, url);
                    }

                    WebResourceResponse bitmapResponse = buildBitmapResponse(url);
                    if (bitmapResponse != null) {
                        return bitmapResponse;
                    }

                    if (TextUtils.isEmpty(EndCardWebController.this.materialMeta.getInterceptTag())) {
                        return super.shouldInterceptRequest(webView, url);
                    }
                    interceptCount++;
                    return super.shouldInterceptRequest(webView, url);
                } catch (Throwable e) {
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
            }

            // Records the error for any frame, but invalidates the page only for main-frame
            // failures.
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                if (webResourceRequest.isForMainFrame()) {
                    pageValid.set(false);
                }
                if (endCardListener != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decode(new byte[]{}, 5), webResourceError.getErrorCode());
                        object.put(StringDecoder.decode(new byte[]{}, 100), webResourceError.getDescription());
                        endCardListener.reportJson(object);
                    } catch (JSONException ignored) {
                    }
                }
                errorCode = webResourceError.getErrorCode();
                errorMessage = String.valueOf(webResourceError.getDescription());
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });

        // Settings are applied after the client is installed and before the background and chrome
        // client are set.
        configureWebView(sSWebView);

        sSWebView.setBackgroundColor(Color.WHITE);
        sSWebView.setDisplayZoomControls(false);
        sSWebView.setWebChromeClient(new AdWebChromeClient(jsBridge, pageTracker) {
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
        sSWebView.setDownloadListener(downloadListener);
    }

    /**
     * Tells whether the built url has a specific query parameter name. It returns false for a null
     * url or when parsing throws. initEndCardComponents uses it to choose the tracker's page tag.
     */
    public boolean hasEndCardParam() {
        if (url == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            return queryParameterNames.contains(TextDecoder.decode(new byte[]{}, 135));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the reporter with an extras object, then the tracker over the view, builds the url
     * and picks the page tag. The tag comes first from the query parameter, then from isReward.
     * The session is then bound to the view with the ad data and listeners; its ad type is 7 for
     * reward and 5 otherwise.
     */
    public void initEndCardComponents() {
        if (webViewRef == null)
            return;
        SSWebView webView = webViewRef.get();
        if (webView == null)
            return;

        JSONObject extras = new JSONObject();
        endCardListener = new EventReporter(eventTag, materialMeta, extras);
        endCardListener.putJson(extras, StringDecoder.decode(new byte[]{}, 231), 2);

        pageTracker = new LandingPageTracker(materialMeta, new WebViewHolder(webView));
        pageTracker.withEnabled(true);

        buildEndCardUrl();
        pageTracker.setPageTag(hasEndCardParam() ? TextDecoder.decode(new byte[]{}, 222) : isReward ? TextDecoder.decode(new byte[]{}, 44) : TextDecoder.decode(new byte[]{}, 191));

        jsBridge = new AdSession(activity) {
        };
        jsBridge.setWebView(webView).setMaterialMeta(materialMeta).setAdId(materialMeta.getAdId()).setExtInfo(materialMeta.getExtInfo()).setAdType(isReward ? 7 : 5).setSizeProvider(sizeProvider).setAdDesc(AdUtils.getAdDesc(materialMeta)).bindWebView(webView).setInteractionType(AdClickUtils.getInteractionType(materialMeta)).setEventReporter(endCardListener).setEventTag(eventTag).setExtraMap(extraMap).setPauseListener(visibilityListener).setCloseButton(closeButton).setCloseCallback(closeListener);
        jsBridge.setLoadResultListener(resultListener);
    }

    /**
     * Records wall-clock milliseconds as the tracker's visible start time.
     */
    public void reportTimestamp() {
        if (pageTracker != null) {
            pageTracker.setVisibleStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Makes the view visible, applies the showType effect and refreshes the session's ad
     * description. It then tells the page it is visible and in the foreground.
     */
    public void onWebViewShown() {
        if (webViewRef == null)
            return;
        SSWebView webView = webViewRef.get();
        if (webView == null)
            return;

        ScreenUtils2.setVisibility(webView, View.VISIBLE);
        if (showType == 1) {
            ScreenUtils2.setAlpha(webView, 0f);
        }
        if (showType == 2) {
            slideInWebView();
        }

        if (jsBridge != null) {
            jsBridge.updateAdDesc(AdUtils.getAdDesc(materialMeta), false);
        }

        sendPageVisible(true);
        setJsVisible(true);
        sendAppState(false, true);
    }

    /**
     * Always returns true after running either the setup path or the reveal path chosen by
     * actionType.
     */
    @Override
    public boolean handle(Map<String, Object> object, Map<String, Object> object2, FlowContext flowContext) {
        if (actionType == 0) {
            observeLayout();
            initEndCardComponents();
            setupWebViewClient();
            bindEndCardParam();
        } else {
            onWebViewShown();
        }
        return true;
    }

    /**
     * Reached only through resultListener once the video is ready. Success reports render finish,
     * and failure reports the code and message.
     */
    public void onResultReceived(boolean success, int code, String message) {
        if (endCardListener == null) {
            return;
        }
        if (success) {
            endCardListener.reportRenderFinish();
        } else {
            endCardListener.reportErrorCode(code, message);
        }
    }

    /**
     * One-shot listener that removes itself on the first global layout. It sends the measured size
     * only if the view is visible at that moment.
     */
    public void observeLayout() {
        if (webViewRef == null)
            return;
        SSWebView webView = webViewRef.get();
        if (webView == null)
            return;

        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (webView != null && webView.getViewTreeObserver() != null) {
                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = webView.getMeasuredWidth();
                    int height = webView.getMeasuredHeight();
                    if (webView.getVisibility() == View.VISIBLE) {
                        sendSizeEvent(width, height);
                    }
                }
            }
        });
    }

    /**
     * Sends a size event with width and height; it is skipped when there is no session or the
     * activity is finishing.
     */
    private void sendSizeEvent(int width, int height) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, 169), width);
            json.put(StringDecoder.decode(new byte[]{}, 229), height);
            jsBridge.sendEvent(StringDecoder.decode(new byte[]{}, 42), json);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Disables hardware acceleration and zoom and appends the SDK version and the ad's marked flag
     * to the user agent. It also resets the text zoom.
     */
    public void configureWebView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        WebViewConfigurator.create(activity).setHardwareAccelerated(false).setZoomSupport(false).applySettings(webView);

        WebUtils.appendUserAgent(webView, String.valueOf(SdkVersion.VERSION), AdModel.isMarked(materialMeta));

        ScreenUtils2.resetTextZoom(new WebViewHolder(webView));

        // Enable mixed content (HTTPS embedding HTTP) in compatibility mode
        int mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        webView.setMixedContentMode(mixedContentMode);
    }


    /**
     * Sets the session's view visibility; it is skipped when there is no session or the activity
     * is finishing, and errors are only logged.
     */
    public void setJsVisible(boolean visible) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        try {
            jsBridge.setViewVisible(visible);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Encodes visible as 1 or 0 in the event payload.
     */
    public void sendPageVisible(boolean visible) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, 255), visible ? 1 : 0);
            jsBridge.sendEvent(TextDecoder.decode(new byte[]{}, 241), json);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Both flags are sent as given; callers in this class pass opposite pairs, (false, true) for
     * shown and (true, false) for hidden.
     */
    public void sendAppState(boolean inBackground, boolean inForeground) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(TextDecoder.decode(new byte[]{}, 125), inBackground);
            json.put(TextDecoder.decode(new byte[]{}, 149), inForeground);
            jsBridge.sendEvent(StringDecoder.decode(new byte[]{}, 46), json);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Sends the touch coordinates and click tag to the page. Before loadFinished, only the latest
     * touch is kept: if two touches come before the load, the second overwrites the first, and
     * resultListener sends the second once loading succeeds.
     */
    public void handleTouchEvent(double downX, double downY, double upX, double upY, String clickTag) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        // keep the touch until the page has finished loading
        if (!loadFinished) {
            this.downX = downX;
            this.downY = downY;
            this.upX = upX;
            this.upY = upY;
            this.clickTag = clickTag;
            this.pendingReport = true;
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(TextDecoder.decode(new byte[]{}, 102), downX);
            json.put(TextDecoder.decode(new byte[]{}, 38), downY);
            json.put(StringDecoder.decode(new byte[]{}, 34), upX);
            json.put(StringDecoder.decode(new byte[]{}, 93), upY);
            json.put(TextDecoder.decode(new byte[]{}, 93), clickTag);
            jsBridge.sendEvent(StringDecoder.decode(new byte[]{}, 151), json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Serves a cached bitmap for urls with a given prefix. It strips the prefix text to form the
     * key and encodes the bitmap as PNG on each request. It returns null on a miss, so callers
     * fall back to the base client.
     */
    private WebResourceResponse buildBitmapResponse(String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, 160))) {
            String bitmapKey = url.replace(TextDecoder.decode(new byte[]{}, 74), "");
            Bitmap bitmap = bitmapCache.get(bitmapKey);
            if (bitmap != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                byte[] bytes = outputStream.toByteArray();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                return new WebResourceResponse(TextDecoder.decode(new byte[]{}, 106), TextDecoder.decode(new byte[]{}, 104), inputStream);
            }
        }
        return null;
    }
}
