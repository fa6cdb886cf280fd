// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.SkipToEndInfo, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class SkipToEndInfo {
    public long playTimeSeconds;
    public SkipToEndInfo() {
    }
}
