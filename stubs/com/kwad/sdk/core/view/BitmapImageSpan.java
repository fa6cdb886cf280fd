// Stand-in for the SDK class com.kwad.sdk.core.view.BitmapImageSpan, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.view;

public class BitmapImageSpan {
    public BitmapImageSpan() {
    }
}
