// Stand-in for the SDK class com.kwad.sdk.api.KsAdVideoPlayConfig, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig extends com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl {
    public KsAdVideoPlayConfig() {
    }
}
