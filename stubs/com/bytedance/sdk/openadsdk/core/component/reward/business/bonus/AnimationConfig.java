// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

public interface AnimationConfig {
    default void setAvailable(boolean p0) { }
    default void setCustomData(String p0) { }
    default void setPayload(String p0) { }
    default void setRewarded(boolean p0) { }
    default void setCoins(int p0) { }
    default void setRewardCount(int p0) { }
    default boolean isAvailable() { return false; }
    default String getCustomData() { return null; }
    default boolean isCompleted() { return false; }
    default boolean isRewardReady() { return false; }
    default String getPayload() { return null; }
    default void cancel() { }
    default boolean handleAction(int p0) { return false; }
    default void restoreFromJson(String p0) { }
    default String serializeState() { return null; }
    default void requestReward() { }
    // the reward page the bonus presenter works for: its activity and ad, and the views it updates
    interface AnimationItem {
        android.app.Activity getActivity();
        com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel();
        String getExtraInfo();
        void updateLoadingView(int visibility, android.view.View view);
        void updateRewardButton(boolean enabled, String rewardName, String rewardTag);
        void onDialogShow();
        void onDialogCancel();
        void onRewardAdLoaded();
    }
}
