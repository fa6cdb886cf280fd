// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaConfig, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaConfig {
    public boolean enabled;
    public int orientation;
    public int type;
    public TachikomaConfig() {
    }
}
