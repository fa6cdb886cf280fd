// Stand-in for the SDK class com.kwad.sdk.core.webview.cache.HybridLoadReporter, which this repository lacks: the offline-package
// load reporter under its readable name; it hands each report to the SDK's reporter, com.kwad.sdk.core.webview.b.c.b.
package com.kwad.sdk.core.webview.cache;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.webview.b.c.b;

public final class HybridLoadReporter {
    public static void recordValue(String url, String key) {
        b.ad(url, key);
    }

    public static void reportFailure(String url, String message) {
        b.af(url, message);
    }

    public static void recordResource(String loadUrl, String cacheKey, String originUrl) {
        b.c(loadUrl, cacheKey, originUrl);
    }

    public static void recordResourceTiming(String loadUrl, String cacheKey, String originUrl) {
        b.d(loadUrl, cacheKey, originUrl);
    }

    public static void reportHybridResult(String url, String cacheKey, int state, String reason, long interval) {
        b.a(url, cacheKey, state, reason, interval);
    }

    public static void reportHybridLoad(ApkDownloadInfo info, int state) {
        b.a(WebCacheFiles.toPackage(info), state);
    }

    // Why a resource wasn't served from a package.
    public static class ReportMessage {
        public String msg;
    }
}
