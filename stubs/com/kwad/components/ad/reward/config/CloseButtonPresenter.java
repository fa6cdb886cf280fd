// Stand-in for the SDK class com.kwad.components.ad.reward.config.CloseButtonPresenter, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.config;

public class CloseButtonPresenter {
    public CloseButtonPresenter() {
    }
    public static int getLimitCount() { return 0; }
    public static boolean isEndCardEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isLimitEnabled() { return false; }
}
