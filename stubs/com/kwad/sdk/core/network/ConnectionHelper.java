// Stand-in for the SDK class com.kwad.sdk.core.network.ConnectionHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class ConnectionHelper {
    public ConnectionHelper() {
    }
    public static Object getAppVersion() { return null; }
    public static Object getSdkVersion() { return null; }
    public static Object getUserAgent() { return null; }
    public static void prepare(java.net.HttpURLConnection p0) { }
}
