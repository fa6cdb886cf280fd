// Stand-in for the SDK interface com.kwad.components.core.overlay.Dismissable, which this repository lacks: something that can be dismissed.
package com.kwad.components.core.overlay;

public interface Dismissable {
    void dismiss();
}
