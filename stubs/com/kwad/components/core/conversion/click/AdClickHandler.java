// Stand-in for the SDK class com.kwad.components.core.conversion.click.AdClickHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.conversion.click;

public class AdClickHandler {
    public AdClickHandler() {
    }
    public static class AdConfirmParams {
        public AdConfirmParams() {
        }
        public AdConfirmParams(Object p0) {
        }
    }
    public static class OnAdClickListener {
        public OnAdClickListener() {
        }
    }
}
