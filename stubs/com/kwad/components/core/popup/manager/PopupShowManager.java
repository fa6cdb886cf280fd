// Stand-in for the SDK class com.kwad.components.core.popup.manager.PopupShowManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.popup.manager;

public class PopupShowManager {
    public PopupShowManager() {
    }
    public static java.lang.String getInstance() { return null; }
}
