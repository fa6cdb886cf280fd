// Stand-in for the SDK class com.kwad.components.core.page.AdWebViewActivityProxy, which this repository lacks: opens the SDK's own
// landing-page activity, which isn't in the build, so nothing opens.
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    // What a landing page was opened with: its type and URL.
    public static class PageParams {
        private final int pageType;
        private final String pageUrl;

        public PageParams(int pageType, String pageUrl) {
            this.pageType = pageType;
            this.pageUrl = pageUrl;
        }

        public int getPageType() {
            return pageType;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }

    public static void launch(android.content.Context context, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
    }
}
