// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

// One ad of the draw page: its ad, the page's video presenter, where it plays, and whether it is the first.
public class DrawItem {
    private com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    private com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardFullVideoController videoController;
    private android.view.ViewGroup playContainer;
    private boolean lastPage;
    private boolean first;
    private boolean paused;
    private boolean preloaded;
    public DrawItem() { }
    public DrawItem(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel,
                    com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardFullVideoController videoController,
                    boolean lastPage, boolean first) {
        this.adModel = adModel;
        this.videoController = videoController;
        this.lastPage = lastPage;
        this.first = first;
    }
    public void setPlayContainer(android.view.ViewGroup p0) { playContainer = p0; }
    public void onPauseChanged(boolean p0) { paused = p0; }
    public void preload() { preloaded = true; }
    public void destroy() { playContainer = null; }
    // the ad video's length in whole seconds
    public int getDuration() { return adModel != null ? (int) com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo.getVideoDuration(adModel) : 0; }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return adModel; }
    public com.bykv.vk.openvk.component.video.api.download.DownloadTask2 getDownloadTask() { return null; }
}
