// Stand-in for the SDK class com.kwad.sdk.utils.z (obfuscated name), which this repository lacks: puts values into JSON as JsonUtils does.
package com.kwad.sdk.utils;

public class z extends JsonUtils {
    public z() {
    }
}
