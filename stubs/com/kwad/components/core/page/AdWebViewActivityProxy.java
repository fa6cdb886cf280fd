// Stand-in for the SDK class com.kwad.components.core.page.AdWebViewActivityProxy, which the first commit lacks: opens the SDK's own
// landing-page activity, which isn't in the build, so nothing opens.
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public static void launch(android.content.Context context, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
    }
}
