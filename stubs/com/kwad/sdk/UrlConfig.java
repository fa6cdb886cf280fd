// Stand-in for the SDK class com.kwad.sdk.UrlConfig, which this repository lacks: the SDK's server addresses (none here: no stand-in reaches the network).
package com.kwad.sdk;

public class UrlConfig {
    public static String getMobileIdUrl() {
        return null;
    }
}
