// Stand-in for the SDK class com.kwad.sdk.api.KsScene, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api;

public class KsScene {
    public KsScene() {
    }
}
