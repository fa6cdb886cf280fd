// Stand-in for the SDK class com.kwad.components.core.internal.api.AdTemplateProvider, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.internal.api;

public class AdTemplateProvider {
    public AdTemplateProvider() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
