// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver, which this repository lacks: keeps the theme listeners registered with it.
package com.bytedance.sdk.component.adexpress.theme;

import java.util.ArrayList;
import java.util.List;

public class ThemeStatusBroadcastReceiver {
    private final List<ThemeListener> listeners = new ArrayList<>();

    public void register(ThemeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
