// Stand-in for the SDK class com.kwad.components.ad.push.AdPushRecorder, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.push;

public class AdPushRecorder {
    public AdPushRecorder() {
    }
    public static Object getInstance() { return null; }
}
