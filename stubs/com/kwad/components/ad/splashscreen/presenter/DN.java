// Stand-in for the SDK class com.kwad.components.ad.splashscreen.presenter.DN, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.presenter;

public class DN {
    public static java.lang.Object Dp;
    public static com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public static com.kwad.components.core.download.apk.ApkDownloadHelper mApkDownloadHelper;
    public DN() {
    }
    public static void a(int p0, android.content.Context p1, int p2, int p3, com.kwad.components.ad.splashscreen.h.a p4) { }
    public static void a(int p0, android.content.Context p1, int p2, int p3, com.kwad.sdk.mvp.a p4) { }
    public static void c(int p0, android.content.Context p1, int p2, int p3) { }
    public static class Da {
        public Da() {
        }
    }
}
