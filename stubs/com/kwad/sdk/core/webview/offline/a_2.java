// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.a_2 (obfuscated name), which the first commit lacks: the offline-package
// manager and when it started.
package com.kwad.sdk.core.webview.offline;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final long startTime = System.currentTimeMillis();

    public a_2() {
    }
    public static a_2 Kc() { return INSTANCE; }
    public long st() { return startTime; }
}
