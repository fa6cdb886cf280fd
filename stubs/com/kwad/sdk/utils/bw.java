// Stand-in for the SDK class com.kwad.sdk.utils.bw, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class bw {
    public bw() {
    }
    public void a(android.content.Context p0, android.os.Vibrator p1) { }
    public void runOnUiThread(com.kwad.sdk.utils.bg p0) { }
}
