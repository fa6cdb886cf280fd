// Stand-in for the SDK class com.kwad.sdk.widget.h, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class h {
    public h() {
    }
}
