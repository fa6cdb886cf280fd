// Stands in for the GDT ad SDK class com.qq.e.ads.splash.SplashAD, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A splash ad: a load hands back a plain ad; showing it puts a placeholder view in the container, then reports it presented, exposed, ticking and dismissed. */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        loaded = true;
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetchAdOnly();
        showAd(container);
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        View ad = new View(container.getContext());
        ad.setBackgroundColor(0xFF3F51B5);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(0);
        container.removeView(ad);
        listener.onADDismissed();
    }

    public int getECPM() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    private final java.util.Map<String, Object> extraInfo = new java.util.HashMap<>();

    public java.util.Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public String getApkInfoUrl() {
        return "";
    }
}
