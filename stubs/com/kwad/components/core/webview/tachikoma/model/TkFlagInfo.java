// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TkFlagInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TkFlagInfo {
    public boolean enabled;
    public TkFlagInfo() {
    }
}
