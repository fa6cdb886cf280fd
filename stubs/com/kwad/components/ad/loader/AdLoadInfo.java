// Stand-in for the SDK class com.kwad.components.ad.loader.AdLoadInfo, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.loader;

public class AdLoadInfo {
    public AdLoadInfo() {
    }
    public boolean interceptsPlayEnd() { return false; }
}
