// Stand-in for the SDK class com.kwad.sdk.commercial.model.WebCloseStatus, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class WebCloseStatus {
    public int closeType;
    public boolean interactSuccess;
    public WebCloseStatus() {
    }
}
