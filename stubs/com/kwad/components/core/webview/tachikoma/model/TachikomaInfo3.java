// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo3 {
    public int primaryValue;
    public int secondaryValue;
    public java.lang.String textValue;
    public TachikomaInfo3() {
    }
}
