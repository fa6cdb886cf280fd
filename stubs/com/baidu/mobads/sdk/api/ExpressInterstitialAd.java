// Stands in for the Baidu mobads SDK class com.baidu.mobads.sdk.api.ExpressInterstitialAd: a load hands back a plain ad; showing it reports exposed and closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener == null) {
            return;
        }
        if (takeFailure()) {
            listener.onNoAd(3040, "no ad");
            return;
        }
        loaded = true;
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    public void show(Activity activity) {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        listener.onADExposed();
        listener.onAdClose();
    }
}
