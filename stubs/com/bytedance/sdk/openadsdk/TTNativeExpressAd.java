// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTNativeExpressAd, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    public static class AdInteractionListener {
        public void onAdClicked(View p0, int p1) { }
        public void onAdShow(View p0, int p1) { }
        public void onRenderFail(View p0, String p1, int p2) { }
        public void onRenderSuccess(View p0, float p1, float p2) { }
        public void onAdDismiss() { }
    }
    public static class ExpressAdInteractionListener {
        public void onAdClicked(View p0, int p1) { }
        public void onAdShow(View p0, int p1) { }
        public void onRenderFail(View p0, String p1, int p2) { }
        public void onRenderSuccess(View p0, float p1, float p2) { }
    }
    public static class ExpressVideoAdListener {
        public void onClickRetry() { }
        public void onProgressUpdate(long p0, long p1) { }
        public void onVideoAdComplete() { }
        public void onVideoAdContinuePlay() { }
        public void onVideoAdPaused() { }
        public void onVideoAdStartPlay() { }
        public void onVideoError(int p0, int p1) { }
        public void onVideoLoad() { }
    }
}
