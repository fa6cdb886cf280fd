// Stands in for the ad SDK class com.bykv.vk.openvk.component.video.api.PlayerController, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.component.video.api;

public class PlayerController {
    public boolean isCompleted() { return false; }
    public boolean isFailed() { return false; }
    public boolean isIdle() { return false; }
    public boolean isMuted() { return false; }
    public boolean isReady() { return false; }
    public boolean isRunning() { return false; }
    public Object refresh() { return null; }
    public Object setVolume(float p0) { return null; }
}
