// Stand-in for the SDK class com.kwad.components.core.webview.handler.model.DownloadInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.handler.model;

public class DownloadInfo {
    public java.lang.String packageName;
    public java.lang.String url;
    public DownloadInfo() {
    }
}
