// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TkLayoutInfo {
    public int height;
    public java.lang.Object layoutInfo;
    public TkLayoutInfo() {
    }
}
