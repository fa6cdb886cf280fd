/*
 * Binds one SSWebView, pooled or newly built, to an ad render: it validates input, loads or
 * re-runs the template, then sizes the view and reports the outcome. The constructor picks the
 * view and sets fromCache when WebViewPool supplied it. render() validates and either runs a
 * script on a pooled view or loads pageUrl. The result returns through handleRenderResult, which
 * moves to the main thread for applyRenderResult. releaseView, also reached from
 * onActivityDestroyed for the activity saved by bindActivity, pools visible views again and
 * destroys the rest.
 */
package com.bytedance.sdk.component.adexpress.webpool;

import app.codec.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.AnimationConfig;
import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.render.AdRenderer;
import com.bytedance.sdk.component.adexpress.render.ActivityListener;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.countdown.TimerHost;
import com.bytedance.sdk.component.adexpress.cache.WebResourceCache;
import com.bytedance.sdk.component.adexpress.theme.ThemeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;
import com.bytedance.sdk.component.utils.ViewUtils;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.widget.web.BizWebView;
import com.alvotec.text.TextDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AdWebViewHolder implements AdRenderer, ActivityListener, ThemeListener, AnimationConfig {
    /**
     * Hash saved by bindActivity; while it is 0, onActivityDestroyed does nothing.
     */
    private int activityHash;

    private Context context;
    private boolean paused;
    private String poolKey;
    /**
     * Set from the last RenderResult; releaseView uses it to choose between pooling and destroying
     * the view.
     */
    public boolean visible;
    private TimerHost listener;
    public JSONObject materialData;
    /**
     * Set by the first releaseView so later calls return early.
     */
    public AtomicBoolean released = new AtomicBoolean(false);
    /**
     * True only when obtainWebView returned a pooled view; render then runs a script instead of
     * loading pageUrl.
     */
    private boolean fromCache = false;
    /**
     * Passed to onStateChanged after a successful render; separate from getLayoutType(), which
     * returns 0 here.
     */
    public int layoutType = 8;
    private String pageUrl;
    private boolean templateMode = false;
    private RenderConfig config;
    /**
     * Volatile because handleRenderResult may run off the main thread; readers copy it to a local
     * before the null check.
     */
    private volatile RenderCallback renderCallback;
    public SSWebView webView;

    private int hashOf(Activity activity) {
        return activity.hashCode();
    }

    public SSWebView getWebView() {
        return this.webView;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setListener(TimerHost timerHost) {
        this.listener = timerHost;
    }

    /**
     * Fails with 102 when pageUrl is empty or no inner web view exists, and with 103 when
     * materialData does not suit the pool mode; each 103 message ends with whether materialData is
     * null. Non-primary holders need hasValueField, or hasValidItems in templateMode. Primary
     * holders check hasValue only for layout type 9.
     */
    @Override
    public void render(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
        if (getWebView() != null && getWebView().getWebView() != null) {
            if (TextUtils.isEmpty(this.pageUrl)) {
                renderCallback.onError(102, StringDecoder.decode(new byte[]{}, 146));
                return;
            } else if (!this.config.isPrimaryPool()) {
                if (!this.templateMode && !WebResourceCache.hasValueField(this.materialData)) {
                    renderCallback.onError(103, new StringBuilder(StringDecoder.decode(new byte[]{}, 66)).append(this.materialData == null).toString());
                    return;
                } else if (this.templateMode && !WebResourceCache.hasValidItems(this.materialData)) {
                    renderCallback.onError(103, new StringBuilder(TextDecoder.decode(new byte[]{}, 65)).append(this.materialData == null).toString());
                    return;
                }
            } else if (getLayoutType() == 9 && !WebResourceCache.hasValue(this.materialData)) {
                renderCallback.onError(103, new StringBuilder(TextDecoder.decode(new byte[]{}, 124)).append(this.materialData == null).toString());
                return;
            }
            this.config.getCallback().setFromCache(this.fromCache);
            // A pooled view already holds the template, so only a script is run on it.
            if (this.fromCache) {
                try {
                    String decode = TextDecoder.decode(new byte[]{}, 1);
                    this.webView.clearView();
                    // The view is cleared and the callback reset before the script runs, so the
                    // new render starts from an empty view.
                    this.config.getCallback().reset();
                    WebViewUtils.evaluateScript(this.webView.getWebView(), decode);
                    return;
                } catch (Exception e) {
                    // A failed script destroys the pooled view instead of keeping it, then reports
                    // 102 with the exception message.
                    WebViewPool.getInstance().destroyView(this.webView);
                    renderCallback.onError(102, new StringBuilder(TextDecoder.decode(new byte[]{}, 101)).append(e.getMessage()).toString());
                    return;
                }
            } else {
                BizWebView webView2 = getWebView();
                webView2.clearView();
                this.config.getCallback().reset();
                webView2.loadUrl(this.pageUrl);
                return;
            }
        }
        // Reached only when the wrapper or its inner web view is missing; the message records
        // whether the wrapper was null.
        renderCallback.onError(102, new StringBuilder(TextDecoder.decode(new byte[]{}, 149)).append(getWebView() == null).append(StringDecoder.decode(new byte[]{}, 233)).toString());
    }

    public void setPaused(boolean z) {
        this.paused = z;
    }

    /**
     * Registers with the theme receiver, then picks the view: with AdContext enabled initWebView
     * decides; otherwise a pooled view is tried, then a new SSWebView on AdContext's context, and
     * with no context webView stays null.
     */
    public AdWebViewHolder(Context context, RenderConfig renderConfig, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver) {
        this.context = context;
        this.config = renderConfig;
        this.poolKey = renderConfig.getPoolKey();
        themeStatusBroadcastReceiver.register(this);
        if (AdContext.isEnabled()) {
            initWebView();
            return;
        }
        this.webView = obtainWebView();
        if (this.webView == null) {
            if (AdContext.getContext() == null) {
                return;
            }
            this.webView = new SSWebView(AdContext.getContext());
            return;
        }
        this.fromCache = true;
    }

    /**
     * A null result, or a non-positive size while getLayoutType() is 0, fails with 105; width 320
     * and height 0, for example, gives an error whose message carries both numbers. Otherwise
     * visible is stored and the rest runs on the main thread, inline if already there.
     */
    @Override
    public void handleRenderResult(final RenderResult renderResult) {
        if (renderResult == null) {
            RenderCallback renderCallback = this.renderCallback;
            if (renderCallback != null) {
                renderCallback.onError(105, TextDecoder.decode(new byte[]{}, 107));
                return;
            }
            return;
        }
        boolean isVisible = renderResult.isVisible();
        final float width = (float) renderResult.getWidth();
        final float height = (float) renderResult.getHeight();
        if (getLayoutType() == 0 && (width <= 0.0f || height <= 0.0f)) {
            RenderCallback renderCallback2 = this.renderCallback;
            if (renderCallback2 != null) {
                StringBuilder append = new StringBuilder(StringDecoder.decode(new byte[]{}, 18)).append(width);
                append.append(TextDecoder.decode(new byte[]{}, 52));
                renderCallback2.onError(105, append.append(height).toString());
                return;
            }
            return;
        }
        this.visible = isVisible;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyRenderResult(renderResult, width, height);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AdWebViewHolder.this.applyRenderResult(renderResult, width, height);
                }
            });
        }
    }

    /**
     * An invisible result destroys the view and a paused one keeps it, but both report the
     * result's style as the error code and its ratio as the message. Only a visible, unpaused
     * result is sized and reported as success.
     */
    public void applyRenderResult(RenderResult renderResult, float f, float f2) {
        onVisibilityChanged(this.visible, renderResult.getStyle());
        if (!this.visible || this.paused) {
            if (!this.visible) {
                WebViewPool.getInstance().destroyView(this.webView);
            }
            notifyError(renderResult.getStyle(), renderResult.getRatio());
            return;
        }
        applySize(f, f2);
        onStateChanged(this.layoutType);
        RenderCallback renderCallback = this.renderCallback;
        if (renderCallback != null) {
            renderCallback.onRenderSuccess(getWebView(), renderResult);
        }
    }

    @Override
    public void onViewClick(View view, int i, ClickInfo clickInfo) {
        TimerHost timerHost = this.listener;
        if (timerHost != null) {
            timerHost.onClick(view, i, clickInfo);
        }
    }

    @Override
    public void onViewClick(View view, int i, ClickInfo clickInfo, int i2) {
        TimerHost timerHost = this.listener;
        if (timerHost != null) {
            timerHost.onItemClick(view, i, clickInfo, i2);
        }
    }

    private void notifyError(int i, String str) {
        RenderCallback renderCallback = this.renderCallback;
        if (renderCallback != null) {
            renderCallback.onError(i, str);
        }
    }

    /**
     * Falls back to AdContext's context and returns with webView null if neither exists. A new
     * view wraps the application context in a MutableContextWrapper, whose base context can be
     * replaced later.
     */
    private void initWebView() {
        Context context = this.context;
        if (context == null && AdContext.getContext() != null) {
            this.context = AdContext.getContext();
            context = this.context;
        }
        if (context == null) {
            return;
        }
        this.webView = obtainWebView();
        if (this.webView == null) {
            this.webView = new SSWebView(new MutableContextWrapper(this.context.getApplicationContext()));
            return;
        }
        this.fromCache = true;
    }

    /**
     * Primary-pool holders return views through recycleView to the secondary list and others
     * through release to the primary list; obtainWebView reads the same lists, so each kind of
     * holder reuses what it returned.
     */
    private void recycleWebView() {
        if (this.config.isPrimaryPool()) {
            WebViewPool.getInstance().recycleView(this.webView);
        } else {
            WebViewPool.getInstance().release(this.webView);
        }
    }

    private SSWebView obtainWebView() {
        SSWebView obtainSecondary;
        if (this.config.isPrimaryPool()) {
            obtainSecondary = WebViewPool.getInstance().obtainSecondary(this.context, this.poolKey);
        } else {
            obtainSecondary = WebViewPool.getInstance().obtainPrimary(this.context, this.poolKey);
        }
        return obtainSecondary;
    }

    /**
     * Exceptions from resumeTimers are ignored and do not reach the caller.
     */
    public void resumeWebView() {
        if (getWebView() == null) {
            return;
        }
        try {
            getWebView().getWebView().resumeTimers();
        } catch (Exception unused) {
        }
    }

    /**
     * Runs onPrepared first, then saves the hash only if the view sits in an activity.
     */
    public void bindActivity() {
        onPrepared();
        Activity activity = ViewUtils.getActivity(this.webView);
        if (activity != null) {
            this.activityHash = hashOf(activity);
        }
    }

    public RenderConfig getConfig() {
        return this.config;
    }

    /**
     * onRelease runs before the view leaves its parent; a visible view goes back to the pool, an
     * invisible one is destroyed.
     */
    public void releaseView() {
        if (this.released.get()) {
            return;
        }
        this.released.set(true);
        onRelease();
        if (this.webView.getParent() != null) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        }
        if (this.visible) {
            recycleWebView();
        } else {
            WebViewPool.getInstance().destroyView(this.webView);
        }
    }

    public SSWebView getRenderView() {
        return getWebView();
    }

    @Override
    public View getView() {
        return getRenderView();
    }

    /**
     * Returns 0 here, so the size check in handleRenderResult applies and the layout-9 branches
     * run only under an override.
     */
    @Override
    public int getLayoutType() {
        return 0;
    }

    /**
     * Layout type 9 with AdContext enabled fills the parent (-1 is MATCH_PARENT). Otherwise width
     * and height are dp, converted by DisplayUtil. Existing params are cast to
     * FrameLayout.LayoutParams, which throws for any other type.
     */
    @UiThread
    public void applySize(float f, float f2) {
        this.config.getCallback().prepare();
        if (AdContext.isEnabled() && getLayoutType() == 9) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
            getWebView().setLayoutParams(layoutParams);
            return;
        }
        int dpToPxRounded = (int) DisplayUtil.dpToPxRounded(this.context, f);
        int dpToPxRounded2 = (int) DisplayUtil.dpToPxRounded(this.context, f2);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) getWebView().getLayoutParams();
        if (layoutParams2 == null) {
            layoutParams2 = new FrameLayout.LayoutParams(dpToPxRounded, dpToPxRounded2);
        }
        layoutParams2.width = dpToPxRounded;
        layoutParams2.height = dpToPxRounded2;
        getWebView().setLayoutParams(layoutParams2);
    }

    /**
     * Only the activity saved by bindActivity, matched by hash, triggers the release.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        int i = this.activityHash;
        if (i != 0 && activity != null && activity.hashCode() == i) {
            releaseView();
            onActivityReleased();
        }
    }

    /**
     * Empty hook, called after releaseView for the bound activity.
     */
    public void onActivityReleased() {
    }

    /**
     * Receives layoutType after sizing, before the success callback.
     */
    public abstract void onStateChanged(int i);

    public void onPrepared() {
    }

    /**
     * Called first in applyRenderResult with the visibility and the result's style.
     */
    public void onVisibilityChanged(boolean z, int i) {
    }

    /**
     * Called once per holder by releaseView, before the view is detached.
     */
    public abstract void onRelease();
}
