// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo2 {
    public int value;
    public TachikomaInfo2() {
    }
}
