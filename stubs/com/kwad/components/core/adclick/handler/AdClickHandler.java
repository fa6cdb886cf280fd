// Stand-in for the SDK class com.kwad.components.core.adclick.handler.AdClickHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.adclick.handler;

public class AdClickHandler {
    public AdClickHandler() {
    }
    public static class AdConfirmParams {
        public AdConfirmParams() {
        }
        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
        public com.kwad.components.core.adclick.handler.AdClickHandler.AdConfirmParams setAdTemplate(Object p0) { return null; }
    }
}
