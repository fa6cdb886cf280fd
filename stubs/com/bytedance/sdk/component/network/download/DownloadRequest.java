// Stands in for the ad SDK class com.bytedance.sdk.component.network.download.DownloadRequest, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.network.download;

public class DownloadRequest {
    public Object enqueue(Object p0) { return null; }
    public void setDestination(String p0, String p1) { }
    public void setUrl(String p0) { }
}
