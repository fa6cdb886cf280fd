// Stand-in for the SDK class com.kwad.sdk.utils.KeyProvider, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class KeyProvider {
    public KeyProvider() {
    }
    public static java.lang.String getKey(int p0) { return null; }
}
