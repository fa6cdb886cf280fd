// Stand-in for the SDK class com.kwad.components.core.popup.manager.PopupShowManager, which this repository lacks: whether one of the
// SDK's popups is on screen, and who waits for it to go. No popup of the SDK shows here.
package com.kwad.components.core.popup.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PopupShowManager {
    private static final PopupShowManager INSTANCE = new PopupShowManager();
    private final List<PopupDismissListener> listeners = new CopyOnWriteArrayList<>();

    public static PopupShowManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return false;
    }

    public void addDismissListener(PopupDismissListener listener) {
        listeners.add(listener);
    }

    public void removeDismissListener(PopupDismissListener listener) {
        listeners.remove(listener);
    }
}
