// Stand-in for the SDK class com.kwad.components.core.overlay.OverlayCallback, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.overlay;

public class OverlayCallback {
    public OverlayCallback() {
    }
    public void onDismiss() { }
    public void onShow() { }
}
