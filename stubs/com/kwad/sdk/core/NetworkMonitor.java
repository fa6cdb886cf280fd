// Stand-in for the SDK class com.kwad.sdk.core.NetworkMonitor, which this repository lacks: keeps the listeners to be told of network changes.
package com.kwad.sdk.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();

    public enum NetworkState {
        NETWORK_NONE, NETWORK_MOBILE, NETWORK_WIFI
    }

    public interface NetworkStateListener {
        void onNetworkStateChanged(NetworkState state);
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void registerListener(Context context, NetworkStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    // Tells every listener of a new network state.
    public void notifyStateChanged(NetworkState state) {
        for (NetworkStateListener listener : listeners) {
            listener.onNetworkStateChanged(state);
        }
    }
}
