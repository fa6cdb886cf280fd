// Stands in for the Baidu mobads SDK class com.baidu.mobads.sdk.api.SplashAd: a load hands back a plain ad; showing it puts a placeholder view in the container, then reports it presented, exposed and dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (takeFailure()) {
            listener.onAdFailed("no ad");
            return;
        }
        loaded = true;
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    public void show(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        View ad = new View(container.getContext());
        ad.setBackgroundColor(0xFF1E88E5);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        listener.onAdExposed();
        container.removeView(ad);
        listener.onAdDismissed();
    }

    public void loadAndShow(ViewGroup container) {
        load();
        show(container);
    }

    public void destroy() {
        loaded = false;
    }
}
