// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkWrapper, which this repository lacks: the SDK's hook on each connection
// it opens; nothing is hooked here.
package com.kwad.sdk.core.network;

public class NetworkWrapper {
    public static void wrapHttpURLConnection(java.net.URLConnection connection) {
    }
}
