// Stand-in for the SDK class com.kwad.components.core.internal.api.InternalAdApi, which this repository lacks: an ad object of the SDK as its managers see it.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface InternalAdApi {
    void addLifecycleListener(AdLifecycleListener listener);
    void removeLifecycleListener(AdLifecycleListener listener);
    AdTemplate getAdTemplate();

    boolean supportPushAd();
}
