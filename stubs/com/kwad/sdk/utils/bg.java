// Stand-in for the SDK class com.kwad.sdk.utils.bg, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class bg {
    public bg() {
    }
    public void doTask() { }
}
