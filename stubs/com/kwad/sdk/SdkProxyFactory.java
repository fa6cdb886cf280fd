// Stand-in for the SDK class com.kwad.sdk.SdkProxyFactory, which this repository lacks: hands out the SDK's OkHttp download proxy.
package com.kwad.sdk;

public class SdkProxyFactory {
    public static com.kwad.sdk.export.proxy.AdHttpProxy getHttpProxy() {
        return new com.kwad.sdk.core.network.proxy.SpecialHttpProxy();
    }
}
