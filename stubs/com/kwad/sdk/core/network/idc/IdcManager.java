// Stand-in for the SDK class com.kwad.sdk.core.network.idc.IdcManager, which this repository lacks: picks the server host for a URL; with no host list fetched here, a URL stays as it is.
package com.kwad.sdk.core.network.idc;

public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }

    public String convertUrl(String url) {
        return url;
    }

    public String replaceHost(String url) {
        return url;
    }
}
