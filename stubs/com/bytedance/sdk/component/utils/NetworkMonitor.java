// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.NetworkMonitor, which this repository lacks: keeps the listeners of network and ui-mode changes.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkMonitor {
    public interface NetworkListener {
        void onNetworkChanged(Context context, Intent intent, boolean isBold, int uiModeType);
    }

    private static final List<NetworkListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(NetworkListener listener, Context context) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }
}
