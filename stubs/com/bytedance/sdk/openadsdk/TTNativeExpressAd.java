// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTNativeExpressAd, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

/**
 * Render reports success at once with a blank view and the size given at construction, and the
 * video, dislike, interrupt and bidding calls ignore their arguments, unlike the SDK's express ad,
 * which renders its template before reporting and acts on these calls.
 */
public class TTNativeExpressAd implements TTClientBidding {
    public static class AdInteractionListener {
        public void onAdClicked(View p0, int p1) { }
        public void onAdShow(View p0, int p1) { }
        public void onRenderFail(View p0, String p1, int p2) { }
        public void onRenderSuccess(View p0, float p1, float p2) { }
        public void onAdDismiss() { }
    }
    public interface ExpressAdInteractionListener {
        default void onAdClicked(View p0, int p1) { }
        default void onAdShow(View p0, int p1) { }
        default void onRenderFail(View p0, String p1, int p2) { }
        default void onRenderSuccess(View p0, float p1, float p2) { }
    }
    public interface ExpressVideoAdListener {
        default void onClickRetry() { }
        default void onProgressUpdate(long p0, long p1) { }
        default void onVideoAdComplete() { }
        default void onVideoAdContinuePlay() { }
        default void onVideoAdPaused() { }
        default void onVideoAdStartPlay() { }
        default void onVideoError(int p0, int p1) { }
        default void onVideoLoad() { }
    }

    private Context context;
    private View expressAdView;
    private float width;
    private float height;
    private ExpressAdInteractionListener listener;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public TTNativeExpressAd() { }

    public TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /** The placeholder ad's view: a plain view. */
    public View getExpressAdView() {
        if (expressAdView == null && context != null) expressAdView = new View(context);
        return expressAdView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }
    public void setVideoAdListener(ExpressVideoAdListener listener) { }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
    public void setCanInterruptVideoPlay(boolean canInterrupt) { }
    public int getInteractionType() { return 3; }

    /** Renders at once: reports the placeholder view rendered, then shown. */
    public void render() {
        if (listener == null) return;
        View view = getExpressAdView();
        listener.onRenderSuccess(view, width, height);
        listener.onAdShow(view, getInteractionType());
    }

    public void destroy() { }

    @Override public void win(Double price) { }
    @Override public void loss(Double price, String reason, String winBidder) { }
    @Override public void setPrice(Double price) { }
    @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
}
