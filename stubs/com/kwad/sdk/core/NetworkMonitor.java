// Stand-in for the SDK class com.kwad.sdk.core.NetworkMonitor, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core;

public class NetworkMonitor {
    public NetworkMonitor() {
    }
    public static java.lang.String getInstance() { return null; }
    public static class NetworkState {
        public static Object NETWORK_MOBILE;
        public static boolean NETWORK_WIFI;
        public NetworkState() {
        }
    }
    public static class NetworkStateListener {
        public NetworkStateListener() {
        }
        public void onNetworkStateChanged(com.kwad.sdk.core.NetworkMonitor.NetworkState p0) { }
    }
}
