// Stand-in for the SDK class com.kwad.sdk.api.proxy.app.DownloadService, which this repository lacks: only the members its callers use.
package com.kwad.sdk.api.proxy.app;

public class DownloadService {
    public DownloadService() {
    }
}
