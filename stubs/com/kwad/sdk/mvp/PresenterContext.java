// Stand-in for the SDK class com.kwad.sdk.mvp.PresenterContext, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.mvp;

public class PresenterContext {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public PresenterContext() {
    }
}
