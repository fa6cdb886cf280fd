// Stand-in for the SDK class com.kwad.components.core.overlay.OverlayView, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.overlay;

public class OverlayView extends android.view.View {
    public OverlayView() {
        super((android.content.Context) null);
    }
}
