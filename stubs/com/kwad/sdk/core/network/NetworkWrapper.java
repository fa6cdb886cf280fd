// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkWrapper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class NetworkWrapper {
    public NetworkWrapper() {
    }
    public static void wrapHttpURLConnection(java.net.HttpURLConnection p0) { }
}
