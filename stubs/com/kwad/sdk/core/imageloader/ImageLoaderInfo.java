// Stand-in for the SDK class com.kwad.sdk.core.imageloader.ImageLoaderInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo implements com.kwad.sdk.core.JsonModel {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
    public ImageLoaderInfo() {
    }
}
