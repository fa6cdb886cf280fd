// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdRequestWrapper, which this repository lacks: a copy of an ad request that the model keeps.
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;

public class AdRequestWrapper extends AdRequest {
    public AdRequestWrapper() { super(null); }
    public AdRequestWrapper(AdRequest source) { super(source); }
}
