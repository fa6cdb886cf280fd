// Stand-in for the SDK class com.kwad.sdk.install.cache.RewardIconPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.install.cache;

public class RewardIconPresenter {
    public RewardIconPresenter() {
    }
    public static Object getCancelButtonText() { return null; }
    public static Object getInstallButtonText() { return null; }
    public static java.lang.String getInstallTips(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
}
