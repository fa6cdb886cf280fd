// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo {
    public int code;
    public TachikomaInfo() {
    }
}
