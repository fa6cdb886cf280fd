// Stand-in for the SDK class com.kwad.sdk.core.imageloader.KSImageLoader, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public KSImageLoader() {
    }
    public static void loadAppIcon(android.widget.ImageView p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2, int p3) { }
}
