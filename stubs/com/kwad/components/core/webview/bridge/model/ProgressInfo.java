// Stand-in for the SDK class com.kwad.components.core.webview.bridge.model.ProgressInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.bridge.model;

public class ProgressInfo {
    public int progress;
    public int status;
    public ProgressInfo() {
    }
}
