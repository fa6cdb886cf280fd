// Stand-in for the SDK class com.kwad.sdk.commercial.b_2 (obfuscated name), which this repository lacks: sends hybrid-load log entries
// (nothing here: no stand-in reaches the network).
package com.kwad.sdk.commercial;

public class b_2 {
    public static void a(String event, com.kwad.sdk.core.JsonModel msg) {
    }

    public static void b(String event, com.kwad.sdk.core.JsonModel msg) {
    }
}
