// Stand-in for the SDK class com.kwad.sdk.DownloadCenter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class DownloadCenter {
    public DownloadCenter() {
    }
    public static java.lang.String getInstance() { return null; }
}
