// Stands in for the ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoRequest, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoRequest {
    public void setAutoPlay(boolean p0) { }
    public void setFeatureEnabled(boolean p0) { }
    public void setHeight(int p0) { }
    public void setStartPosition(long p0) { }
    public void setWidth(int p0) { }
}
