// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdInfoFlags, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdInfoFlags {
    public AdInfoFlags() {
    }
}
