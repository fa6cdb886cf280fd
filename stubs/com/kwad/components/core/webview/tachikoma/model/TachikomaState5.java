// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaState5, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState5 {
    public boolean active;
    public boolean finished;
    public int stateValue;
    public TachikomaState5() {
    }
}
