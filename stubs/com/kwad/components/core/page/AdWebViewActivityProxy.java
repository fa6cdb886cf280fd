// Stand-in for the SDK class com.kwad.components.core.page.AdWebViewActivityProxy, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public AdWebViewActivityProxy() {
    }
    public static void launch(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) { }
    public static class PageParams {
        public PageParams() {
        }
        public Object getPageType() { return null; }
        public java.lang.String getPageUrl() { return null; }
    }
}
