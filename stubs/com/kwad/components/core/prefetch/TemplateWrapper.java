// Stand-in for the SDK class com.kwad.components.core.prefetch.TemplateWrapper, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.prefetch;

public class TemplateWrapper {
    public TemplateWrapper() {
    }
    public TemplateWrapper(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
