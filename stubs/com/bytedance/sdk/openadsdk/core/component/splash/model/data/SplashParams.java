// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.data;

public class SplashParams {
    public boolean isLoadOnly() { return false; }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAd() { return null; }
    public int getAdType() { return 0; }
    public Object getVideoUrl() { return null; }
    public Object getCoverUrl() { return null; }
    public com.bytedance.sdk.openadsdk.upload.UploadTarget getUploadTarget() { return null; }
    public int getImageWidth() { return 0; }
    public int getImageHeight() { return 0; }
    public com.bykv.vk.openvk.component.video.api.download.DownloadRequest getVideoRequest() { return null; }
    public boolean isAutoPlay() { return false; }
}
