// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.source.loader.SplashCacheLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.source.loader;

import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.model.flow.LoadCallback;

public class SplashCacheLoader {
    public void onSuccess(SplashAdData p0) { }
    public void onFailure(SplashAdResult p0) { }
    public SplashCacheLoader() { }
    public SplashCacheLoader(Object p0) { }

    /** The stand-in holds no cached splash ad: it answers with a failure, and the caller goes on to a request. */
    public void loadCachedSplash(SplashRequest request, LoadCallback<SplashAdData, SplashAdResult> callback) {
        if (callback != null) {
            SplashAdResult result = new SplashAdResult();
            result.setErrorCode(-1);
            callback.onFailure(result);
        }
    }
}
