// Stand-in for the SDK class com.kwad.sdk.utils.KeyProvider, which this repository lacks: the SDK's request keys, kept in native code that is not on the JVM; it holds none, so requests stay unencrypted.
package com.kwad.sdk.utils;

public class KeyProvider {
    public static String getKey(int index) {
        return "";
    }
}
