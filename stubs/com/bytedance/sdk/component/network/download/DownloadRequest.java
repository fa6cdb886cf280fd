// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.download.DownloadRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.network.download;

public class DownloadRequest {
    public void setUrl(String p0) { }
    public void setDestination(String p0, String p1) { }
    public Object enqueue(com.bytedance.sdk.component.network.callback.DownloadCallback p0) { return null; }
}
