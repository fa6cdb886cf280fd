// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.PositionResult, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class PositionResult {
    public int position;
    public PositionResult() {
    }
}
