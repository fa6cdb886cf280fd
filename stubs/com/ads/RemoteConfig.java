// Stand-in for the bundled ad SDK class com.ads.RemoteConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.ads;

public class RemoteConfig {
    public static String fetchValue(String p0) { return null; }
}
