// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.CSJSplashAd, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.api.client.splash.SplashAdWrapper;
import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd implements TTClientBidding {
    public interface SplashAdListener {
        default void onSplashAdClick(SplashAdWrapper p0) { }
        default void onSplashAdClose(SplashAdWrapper p0, int p1) { }
        default void onSplashAdShow(SplashAdWrapper p0) { }
        default void onSplashAdClick(CSJSplashAd p0) { }
        default void onSplashAdClose(CSJSplashAd p0, int p1) { }
        default void onSplashAdShow(CSJSplashAd p0) { }
    }
    public static class SplashCardListener {
        public void onSplashCardClick() { }
        public void onSplashCardClose() { }
        public void onSplashCardReadyToShow(SplashAdWrapper p0) { }
    }

    /** Close type the stand-in reports: the countdown ran out. */
    public static final int CLOSE_COUNT_DOWN_OVER = 3;

    private Context context;
    private View splashView;
    private SplashAdListener listener;
    private boolean shown;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public CSJSplashAd() { }

    public CSJSplashAd(Context context) { this.context = context; }

    /** The placeholder splash view; once it is on screen with a listener set, the splash shows and its countdown ends. */
    public View getSplashView() {
        if (splashView == null && context != null) {
            splashView = new View(context);
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { play(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        if (splashView != null && splashView.isAttachedToWindow()) play();
    }

    /**
     * Show and a countdown-over close fire back to back, once per ad; the SDK closes a splash only
     * after its countdown runs out or the user skips.
     */
    private void play() {
        if (listener == null || shown) return;
        shown = true;
        listener.onSplashAdShow(this);
        listener.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
    }

    /**
     * Fixed at 3 here, whatever the ad; the SDK reports each ad's own interaction type.
     */
    public int getInteractionType() { return 3; }

    @Override public void win(Double price) { }
    @Override public void loss(Double price, String reason, String winBidder) { }
    @Override public void setPrice(Double price) { }
    @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
}
