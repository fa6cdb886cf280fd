// Stand-in for the SDK interface com.kwad.components.core.popup.manager.PopupDismissListener, which this repository lacks.
package com.kwad.components.core.popup.manager;

public interface PopupDismissListener {
    void onDismissed();
}
