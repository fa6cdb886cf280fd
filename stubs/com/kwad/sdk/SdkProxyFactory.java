// Stand-in for the SDK class com.kwad.sdk.SdkProxyFactory, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class SdkProxyFactory {
    public SdkProxyFactory() {
    }
    public static Object getHttpProxy() { return null; }
}
