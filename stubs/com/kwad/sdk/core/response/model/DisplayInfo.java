// Stand-in for the SDK class com.kwad.sdk.core.response.model.DisplayInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class DisplayInfo {
    public DisplayInfo(String url, int width, int height, boolean valid, boolean fallback) { }
}
