// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.params.IntParams, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler.params;

public class IntParams implements com.kwad.sdk.core.JsonModel {
    public int type;
    public int value;
    public IntParams() {
    }
}
