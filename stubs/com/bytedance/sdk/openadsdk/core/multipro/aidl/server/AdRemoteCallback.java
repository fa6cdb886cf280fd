// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.server.AdRemoteCallback, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.server;

import com.bytedance.sdk.openadsdk.core.AdEvent;
import com.bytedance.sdk.openadsdk.core.action.status.AdStatusCallback;

public class AdRemoteCallback extends AdEvent {
    public AdRemoteCallback(AdStatusCallback p0) { }
    public void release() { }
}
