// Stand-in for the SDK class com.kwad.components.core.page.recycle.RecycleContext, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.page.recycle;

public class RecycleContext {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public RecycleContext() {
    }
}
