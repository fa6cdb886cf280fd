// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.NativeExpressADView, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** A plain native express ad view: rendering reports success, attaching it to a window reports its exposure. */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public NativeExpressADView(Context context) {
        super(context);
    }

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public int getECPM() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public String getApkInfoUrl() {
        return "";
    }

    public AdData getBoundData() {
        return new AdData();
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        removeAllViews();
    }

    /** What the ad shows: an image ad (pattern 1) here. */
    public static class AdData {
        public int getAdPatternType() {
            return 1;
        }
    }
}
