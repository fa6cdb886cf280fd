// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTRewardVideoAd, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Declares the reward video ad's calls and listener callbacks; only onRewardArrived has a body, an
 * empty default.
 */
public interface TTRewardVideoAd extends TTClientBidding {
    void showRewardVideoAd(Activity activity);
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener);
    void setDownloadListener(TTAppDownloadListener listener);
    int getInteractionType();

    public static interface RewardAdPlayAgainController {
        public static interface Callback {
            void onConditionReturn(Bundle p0);
        }
    }

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) { }
        void onSkippedVideo();
    }
}
