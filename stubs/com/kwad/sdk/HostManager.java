// Stand-in for the SDK class com.kwad.sdk.HostManager, which this repository lacks: the key of the SDK's current host list (no host list here).
package com.kwad.sdk;

public class HostManager {
    public static String getHostKey() {
        return "";
    }
}
