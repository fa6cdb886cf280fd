// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TkSourceInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TkSourceInfo {
    public int sourceType;
    public TkSourceInfo() {
    }
}
