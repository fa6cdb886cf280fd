// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaDataParams, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaDataParams {
    public java.lang.String data;
    public TachikomaDataParams() {
    }
}
