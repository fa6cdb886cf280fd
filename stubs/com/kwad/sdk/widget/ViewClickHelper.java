// Stand-in for the SDK class com.kwad.sdk.widget.ViewClickHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class ViewClickHelper {
    public ViewClickHelper() {
    }
}
