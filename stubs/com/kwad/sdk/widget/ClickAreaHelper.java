// Stand-in for the SDK class com.kwad.sdk.widget.ClickAreaHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class ClickAreaHelper {
    public ClickAreaHelper() {
    }
}
