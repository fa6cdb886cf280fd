// Stand-in for the SDK class com.kwad.sdk.commercial.model.WebCloseStatus, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class WebCloseStatus {
    public int closeType;
    public boolean interactSuccess;
    public WebCloseStatus() {
    }
}
