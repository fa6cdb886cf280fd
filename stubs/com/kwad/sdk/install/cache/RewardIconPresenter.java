// Stand-in for the SDK class com.kwad.sdk.install.cache.RewardIconPresenter, which this repository lacks: only the members its callers use.
package com.kwad.sdk.install.cache;

public class RewardIconPresenter {
    public RewardIconPresenter() {
    }
    // The install prompt's texts; empty ones take the app's own.
    public static String getCancelButtonText() { return ""; }
    public static String getInstallButtonText() { return ""; }
    public static java.lang.String getInstallTips(com.kwad.sdk.core.response.model.AdInfo p0) { return ""; }
}
