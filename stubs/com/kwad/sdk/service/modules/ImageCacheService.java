// Stand-in for the SDK class com.kwad.sdk.service.modules.ImageCacheService, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.service.modules;

public class ImageCacheService {
    public ImageCacheService() {
    }
    public java.io.File getCachedFile(java.lang.String p0) { return null; }
    public void loadImage(boolean p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) { }
}
