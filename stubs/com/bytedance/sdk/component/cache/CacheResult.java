// Stands in for the ad SDK class com.bytedance.sdk.component.cache.CacheResult, which this repository does not hold: what became of a batch of cached events.
package com.bytedance.sdk.component.cache;

public class CacheResult {
    private String message;
    private boolean handled;

    public String getTag() { return message; }
    public boolean isSuccess() { return handled; }
    public void setMessage(String message) { this.message = message; }
    public void setHandled(boolean handled) { this.handled = handled; }
}
