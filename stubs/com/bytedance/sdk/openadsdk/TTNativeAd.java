// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTNativeAd, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Gives fixed content (title and description "ad", button "open", image mode and interaction type
 * 3) and ignores the bidding, download-listener and destroy calls, unlike the SDK's native ad,
 * which reports its served content and acts on these calls.
 */
public class TTNativeAd implements TTClientBidding {
    public interface AdInteractionListener {
        default void onAdClicked(android.view.View p0, TTNativeAd p1) { }
        default void onAdCreativeClick(android.view.View p0, TTNativeAd p1) { }
        default void onAdShow(TTNativeAd p0) { }
    }
    public static class EasyPlayWidgetListener {
        public Object getEstimatedInteractionArea() { return null; }
        public void onCanRenderFail(JSONObject p0) { }
        public void onCanRenderSuccess(JSONObject p0) { }
        public void onClose() { }
        public void onInfo(JSONObject p0) { }
    }
    public static class ExpressRenderListener {
        public void onRenderSuccess(View p0, float p1, float p2, boolean p3) { }
    }

    protected Context context;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final List<TTImage> imageList = new ArrayList<>();

    public TTNativeAd() { }

    public TTNativeAd(Context context) {
        this.context = context;
        imageList.add(new TTImage(690, 388, "placeholder://image"));
    }

    public String getTitle() { return "ad"; }
    public String getDescription() { return "ad"; }
    public String getButtonText() { return "open"; }
    public TTImage getIcon() { return new TTImage(100, 100, "placeholder://icon"); }
    public List<TTImage> getImageList() { return imageList; }
    public int getImageMode() { return 3; }
    public int getInteractionType() { return 3; }
    public Bitmap getAdLogo() { return Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888); }
    public TTAdDislike getDislikeDialog(Activity activity) { return new TTAdDislike(); }
    public void setDownloadListener(TTAppDownloadListener listener) { }

    /** Registers the views; the stand-in reports the ad shown at once. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        // The SDK's ad instead waits for the view to appear on screen before reporting the show.
        if (listener != null) listener.onAdShow(this);
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        registerViewForInteraction(container, java.util.Collections.singletonList(clickView), null, listener);
    }

    public void destroy() { }

    @Override public void win(Double price) { }
    @Override public void loss(Double price, String reason, String winBidder) { }
    @Override public void setPrice(Double price) { }
    @Override public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
}
