// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdRequester, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;

public class AdRequester {
    public static class LoadListener {
    }
}
