// Stand-in for the SDK class com.kwad.sdk.HostManager, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class HostManager {
    public HostManager() {
    }
    public static java.lang.CharSequence getHostKey() { return null; }
}
