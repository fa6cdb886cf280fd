/*
 * Singleton that keeps two bounded lists of reusable SSWebView instances and weak maps from views
 * and holders to JavaScript bridge wrappers. release feeds the primary list and recycleView the
 * secondary one; both call prepareForReuse and detachBridge before caching. The obtain methods
 * take the oldest cached view. Limits default to 10 and are replaced by PoolConfig values when the
 * instance is built.
 */
package com.bytedance.sdk.component.adexpress.webpool;

import app.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.template.config.AdConfigManager;
import com.bytedance.sdk.component.adexpress.template.config.PoolConfig;
import com.bytedance.sdk.component.bridge.WebViewBridge;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.webview.WebViewHolder;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {
    private static final byte[] lock = new byte[0];
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Plain ArrayLists without locking; index 0 holds the oldest view.
     */
    private final List<SSWebView> primaryPool = new ArrayList();
    private final List<SSWebView> secondaryPool = new ArrayList();
    /**
     * Weak keys drop an entry once its view or holder is otherwise unreferenced; detach keeps the
     * wrapper mapped for reuse.
     */
    private final WeakHashMap<SSWebView, JsBridgeWrapper> jsBridges = new WeakHashMap();
    private final WeakHashMap<WebViewHolder, JsInterfaceWrapper> jsBridgeWrappers = new WeakHashMap();

    private static int maxPrimaryPoolSize = 10;

    private static int maxSecondaryPoolSize = 10;

    private static volatile WebViewPool instance = null;

    /**
     * Double-checked locking on the volatile field, so the constructor's config read runs once.
     */
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * Leaves both lists untouched; returns false only for null.
     */
    public boolean destroyView(SSWebView sSWebView) {
        if (sSWebView == null) {
            return false;
        }
        sSWebView.destroy();
        return true;
    }

    @UiThread
    public void release(SSWebView sSWebView) {
        if (sSWebView == null) {
            return;
        }
        sSWebView.prepareForReuse();
        detachBridge(sSWebView);
        cacheInPrimary(sSWebView);
    }

    public void cacheInPrimary(SSWebView sSWebView) {
        if (sSWebView == null) {
            return;
        }
        // A full list destroys the incoming view: with the default limit of 10 and 10 cached, the
        // next is destroyed. Below the limit, a view already listed is not added twice.
        if (this.primaryPool.size() >= maxPrimaryPoolSize) {
            sSWebView.destroy();
            return;
        }
        if (!this.primaryPool.contains(sSWebView)) {
            this.primaryPool.add(sSWebView);
            getPrimaryCount();
        }
    }

    @UiThread
    public void recycleView(SSWebView sSWebView) {
        if (sSWebView == null) {
            return;
        }
        sSWebView.prepareForReuse();
        detachBridge(sSWebView);
        cacheInSecondary(sSWebView);
    }

    /**
     * Only nulls the wrapper's bridge, so attachJsBridge can reuse the same wrapper.
     */
    public void detachBridge(SSWebView sSWebView) {
        if (sSWebView == null) {
            return;
        }
        JsBridgeWrapper jsBridgeWrapper = this.jsBridges.get(sSWebView);
        if (jsBridgeWrapper != null) {
            jsBridgeWrapper.setBridge(null);
        }
    }

    public int getTotalCount() {
        int size = this.primaryPool.size();
        return getSecondaryCount() + size;
    }

    // Pool limits come from the ad config when it is available.
    private WebViewPool() {
        PoolConfig poolConfig = AdConfigManager.getInstance().getPoolConfig();
        if (poolConfig != null) {
            maxPrimaryPoolSize = poolConfig.getMaxPrimaryPoolSize();
            maxSecondaryPoolSize = poolConfig.getMaxSecondaryPoolSize();
        }
    }

    public int getPrimaryCount() {
        return this.primaryPool.size();
    }

    /**
     * Returns null when empty, else removes the oldest view; the context and key are not used.
     */
    public SSWebView obtainPrimary(Context context, String str) {
        if (getPrimaryCount() <= 0) {
            return null;
        }
        SSWebView sSWebView = this.primaryPool.remove(0);
        if (sSWebView == null) {
            return null;
        }
        getPrimaryCount();
        return sSWebView;
    }

    public int getSecondaryCount() {
        return this.secondaryPool.size();
    }

    /**
     * Destroys and clears every pooled view and the holder wrappers; jsBridges relies on its weak
     * keys.
     */
    public void clearAll() {
        for (SSWebView sSWebView : this.primaryPool) {
            if (sSWebView != null) {
                sSWebView.destroy();
            }
        }
        this.primaryPool.clear();
        for (SSWebView sSWebView2 : this.secondaryPool) {
            if (sSWebView2 != null) {
                sSWebView2.destroy();
            }
        }
        this.secondaryPool.clear();
        synchronized (this.jsBridgeWrappers) {
            this.jsBridgeWrappers.clear();
        }
    }

    public SSWebView obtainSecondary(Context context, String str) {
        if (getSecondaryCount() <= 0) {
            return null;
        }
        SSWebView sSWebView = this.secondaryPool.remove(0);
        if (sSWebView == null) {
            return null;
        }
        this.secondaryPool.size();
        return sSWebView;
    }

    /**
     * Same limit and duplicate rules as cacheInPrimary, using maxSecondaryPoolSize.
     */
    public void cacheInSecondary(SSWebView sSWebView) {
        if (sSWebView == null) {
            return;
        }
        if (this.secondaryPool.size() >= maxSecondaryPoolSize) {
            sSWebView.destroy();
            return;
        }
        if (!this.secondaryPool.contains(sSWebView)) {
            this.secondaryPool.add(sSWebView);
            this.secondaryPool.size();
        }
    }

    /**
     * Keeps one wrapper per view and only swaps its bridge, then registers that wrapper on the
     * view under the same name on each call.
     */
    @SuppressLint({"JavascriptInterface"})
    public void attachJsBridge(SSWebView sSWebView, JsBridge jsBridge) {
        if (sSWebView == null || jsBridge == null) {
            return;
        }
        JsBridgeWrapper jsBridgeWrapper = this.jsBridges.get(sSWebView);
        if (jsBridgeWrapper != null) {
            jsBridgeWrapper.setBridge(jsBridge);
        } else {
            JsBridgeWrapper jsBridgeWrapper2 = new JsBridgeWrapper(jsBridge);
            this.jsBridges.put(sSWebView, jsBridgeWrapper2);
            jsBridgeWrapper = jsBridgeWrapper2;
        }
        sSWebView.addJavascriptInterface(jsBridgeWrapper, StringDecoder.decode(new byte[]{}, 193));
    }

    /**
     * Posting off the main thread means the work may finish after the caller returns.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MainHandler.getHandler().post(runnable);
        }
    }

    /**
     * The wrapper is found or created under the jsBridgeWrappers lock, and the interface is added
     * on the main thread, where WebView calls must run.
     */
    @SuppressLint({"JavascriptInterface"})
    public void attachJsInterface(final WebViewHolder webViewHolder, WebViewBridge jsBridge, final String str) {
        if (webViewHolder == null || jsBridge == null || TextUtils.isEmpty(str)) {
            return;
        }
        JsInterfaceWrapper jsInterfaceWrapper = null;
        synchronized (this.jsBridgeWrappers) {
            JsInterfaceWrapper jsInterfaceWrapper2 = this.jsBridgeWrappers.get(webViewHolder);
            if (jsInterfaceWrapper2 != null) {
                jsInterfaceWrapper2.setBridge(jsBridge);
            } else {
                jsInterfaceWrapper2 = new JsInterfaceWrapper(jsBridge);
                this.jsBridgeWrappers.put(webViewHolder, jsInterfaceWrapper2);
            }
            jsInterfaceWrapper = jsInterfaceWrapper2;
        }
        final JsInterfaceWrapper jsInterfaceWrapper3 = jsInterfaceWrapper;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webViewHolder.addJavascriptInterface(jsInterfaceWrapper3, str);
            }
        });
    }

    /**
     * Clears the bridge at once, but the interface is removed on the main thread; the wrapper
     * stays mapped.
     */
    public void detachJsInterface(final WebViewHolder webViewHolder, final String str) {
        if (webViewHolder == null || TextUtils.isEmpty(str)) {
            return;
        }
        synchronized (this.jsBridgeWrappers) {
            JsInterfaceWrapper jsInterfaceWrapper = this.jsBridgeWrappers.get(webViewHolder);
            if (jsInterfaceWrapper != null) {
                jsInterfaceWrapper.setBridge(null);
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webViewHolder.removeJavascriptInterface(str);
            }
        });
    }
}
