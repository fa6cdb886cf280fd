// Stand-in for the SDK class com.kwad.components.core.popup.manager.PopupDismissListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.popup.manager;

public class PopupDismissListener {
    public PopupDismissListener() {
    }
    public void onDismissed() { }
}
