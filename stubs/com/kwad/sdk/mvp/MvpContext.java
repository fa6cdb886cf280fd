// Stand-in for the SDK class com.kwad.sdk.mvp.MvpContext, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.mvp;

public class MvpContext {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public MvpContext() {
    }
}
