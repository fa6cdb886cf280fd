// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.StatusData, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class StatusData {
    public int status;
    public StatusData() {
    }
}
