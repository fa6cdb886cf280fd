// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaDataParams, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaDataParams {
    public java.lang.String data;
    public TachikomaDataParams() {
    }
}
