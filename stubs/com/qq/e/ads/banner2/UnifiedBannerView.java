// Stands in for the GDT ad SDK class com.qq.e.ads.banner2.UnifiedBannerView, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** A plain banner: a load reports it received, attaching it to a window reports its exposure; only a test's own call makes the next load fail. */
public class UnifiedBannerView extends FrameLayout {
    private static boolean failNext;
    private UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public UnifiedBannerView(Context context) {
        super(context);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public static void failNextLoad() {
        failNext = true;
    }

    public int getECPM() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public String getApkInfoUrl() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        if (failNext) {
            failNext = false;
            listener.onNoAD(new AdError(5004, "no ad"));
            return;
        }
        listener.onADReceive();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onADExposure();
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
