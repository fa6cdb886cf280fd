// Stand-in for the SDK class com.kwad.sdk.mvp.PresenterContext, which this repository lacks: the state a page's presenters share.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PresenterContext {
    public AdTemplate mAdTemplate;
}
