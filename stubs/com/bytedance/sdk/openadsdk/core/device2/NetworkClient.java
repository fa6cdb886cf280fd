// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.device2.NetworkClient, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.component.network.download.DownloadRequest;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;

public class NetworkClient {
    public DownloadRequest newDownloadRequest() { return null; }
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore newRequest(String p0) { return null; }
}
