// Stand-in for the SDK type com.kwad.components.core.page.recycle.RecycleContext, which this repository lacks: the state of a recycled ad page (the ad it shows).
package com.kwad.components.core.page.recycle;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RecycleContext {
    public AdTemplate adTemplate;
}
