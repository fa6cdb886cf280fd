// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTNativeAd, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import org.json.JSONObject;

public class TTNativeAd {
    public static class AdInteractionListener {
        public void onAdClicked(android.view.View p0, TTNativeAd p1) { }
        public void onAdCreativeClick(android.view.View p0, TTNativeAd p1) { }
        public void onAdShow(TTNativeAd p0) { }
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
}
