// Stand-in for the SDK class com.kwad.sdk.api.proxy.BaseProxyService, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api.proxy;

public class BaseProxyService {
    public BaseProxyService() {
    }
}
