// Stand-in for the SDK class com.kwad.sdk.core.view.AdBaseFrameLayout, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.view;

public class AdBaseFrameLayout extends com.kwad.sdk.widget.KSFrameLayout {
    public AdBaseFrameLayout() {
    }
}
