// Stand-in for the SDK interface com.kwad.components.core.overlay.OverlayCallback, which this repository lacks: told when an overlay shows and goes.
package com.kwad.components.core.overlay;

public interface OverlayCallback {
    void onShow();

    void onDismiss();
}
