// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.download.callback.ItemClickListener, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.callback;

import com.bytedance.sdk.openadsdk.api.model.slot.AdRequest;

public class ItemClickListener {
    public com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest ad;
    public Object eventHandler;
    public String url;
    public void onItemClick() { }
}
