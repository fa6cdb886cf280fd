// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.widget.TextView;
import com.bytedance.sdk.openadsdk.api.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardTracker;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardFullVideoController;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;
import java.util.Map;

public class TTBaseVideoActivity extends android.app.Activity {
    public void closeLanding() { }
    /**
     * Finishing does nothing in this stub, unlike Android's Activity.finish, which closes the
     * activity and leads to its destruction.
     */
    public void finish() { }
    public void finishPlayback(int p0) { }
    public Map<String, Object> getClickExtra() { return getReportExtra(); }
    public com.bytedance.sdk.openadsdk.core.RemoteAdService getEventReporter() { return null; }
    public android.os.Handler getHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
    public Map<String, Object> getReportExtra() { return null; }
    public ReportHelper getReportHelper() { return null; }
    public Map<String, Object> getReportParams() { return null; }
    public android.content.res.Resources getResources() { return super.getResources(); }
    public SceneHost getSceneHost() { return null; }
    public RewardFullVideoController getVideoManager() { return getVideoPresenter(); }
    public RewardFullVideoController getVideoPresenter() { return null; }
    /**
     * Always false in this stub, unlike Android's Activity.isFinishing, which turns true once
     * finish has been called on the activity.
     */
    public boolean isFinishing() { return false; }
    public boolean isPlaybackBlocked() { return false; }
    public boolean isReportEnabled() { return false; }
    public boolean isSkipAllowed() { return false; }
    public boolean isVideoFinished() { return false; }
    public void notifyPlaybackEnd(int p0) { }
    public void onDialogConfirmed() { }
    public void onDialogDismiss() { }
    public void onDialogShow() { }
    public void onEndCardCountdownEnd() { }
    public void onEndCardStart() { }
    public void onJointEndCardStart() { }
    public void onPlaybackPaused() { }
    public void onRewardCountdownEnd() { }
    public void onRewardVerified() { }
    public void onVideoError() { }
    public void onVideoStarted() { }
    public void pauseForDialog() { }
    public void pauseVideo() { }
    public void refreshTopBar(int p0) { }
    public void resumeVideo(long p0, boolean p1) { }
    public void setImmersive(boolean p0, boolean p1) { }
    public void setOverlayVisibility(int p0) { }
    public void setRemainingSeconds(int p0, boolean p1) { }
    public void setResultState(int p0) { }
    public void setRewardResult(int p0) { }
    public void setVolumeLevel(int p0) { }
    public void showEndCard() { }
    public void showFinalFrame() { }
    public void syncPlayState() { }
    public void updateControls(boolean p0, boolean p1) { }
    public Object updateState(int p0) { return null; }
    public void resumeVideo() { }
    public static class SceneHost {
        public android.view.ViewGroup getSceneFrameContainer() { return null; }
        public android.view.View getSceneFrame() { return null; }
    }
    public void onCloseClick(int p0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.BaseRewardPage getVideoController() { return null; }
    // the page's report state, which the reward reporter adds to its events
    public static class ReportHelper {
        public int getReportState() { return 0; }
        public void fillJson(org.json.JSONObject p0) { }
        public void fillMap(Map<String, Object> p0) { }
    }
    public void setTimerVisibility(int p0) { }
    public void onCountdownComplete() { }
    public boolean isSkipUnlocked() { return false; }
    public void showBottomBar() { }
    public void onRewardReached() { }
    public void pausePlayback() { }
    public void stopCountdown() { }
    public void showPlayable(boolean p0, boolean p1) { }
    // the exposure handlers of the page's extra views, which the page reports with its own
    private final java.util.List<com.bytedance.sdk.openadsdk.core.visibility.event.ExposureEventHandler> exposureHandlers = new java.util.ArrayList<>();
    public void addExposureHandler(com.bytedance.sdk.openadsdk.core.visibility.event.ExposureEventHandler p0) { if (p0 != null) exposureHandlers.add(p0); }
    public java.util.List<com.bytedance.sdk.openadsdk.core.visibility.event.ExposureEventHandler> getExposureHandlers() { return exposureHandlers; }
}
