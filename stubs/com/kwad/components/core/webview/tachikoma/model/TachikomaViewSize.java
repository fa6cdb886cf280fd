// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaViewSize, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaViewSize {
    public int height;
    public TachikomaViewSize() {
    }
}
