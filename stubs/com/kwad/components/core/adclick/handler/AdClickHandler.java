// Stand-in for the SDK class com.kwad.components.core.adclick.handler.AdClickHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.adclick.handler;

public class AdClickHandler {
    public static void handleClick(AdConfirmParams p0) { }
    public AdClickHandler() {
    }
    public static class AdConfirmParams {
        public int getConfirmType() { return 0; }
        public AdConfirmParams setConfirmed(boolean p0) { return this; }
        public AdConfirmParams() {
        }
        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
        public com.kwad.components.core.adclick.handler.AdClickHandler.AdConfirmParams setAdTemplate(Object p0) { return null; }
    }
}
