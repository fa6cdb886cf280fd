// Stand-in for the SDK class com.kwad.sdk.utils.size.SizeInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils.size;

public class SizeInfo {
    public int depth;
    public int height;
    public int width;
    public SizeInfo() {
    }
}
