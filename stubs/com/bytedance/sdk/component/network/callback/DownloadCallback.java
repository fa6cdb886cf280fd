// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.callback.DownloadCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.network.callback;

public class DownloadCallback {
    public void onResponse(com.bytedance.sdk.component.cache3.BaseHttpCall p0, com.bytedance.sdk.component.request.DownloadResult p1) { }
    public void onFailure(com.bytedance.sdk.component.cache3.BaseHttpCall p0, java.io.IOException p1) { }
}
