// Stand-in for the SDK class com.kwad.sdk.UrlConfig, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class UrlConfig {
    public UrlConfig() {
    }
    public static java.lang.String getMobileIdUrl() { return null; }
}
