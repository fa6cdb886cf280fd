// Stand-in for the SDK class com.kwad.components.core.offline.api.obiwan.ObiwanComponent, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.api.obiwan;

public class ObiwanComponent {
    public ObiwanComponent() {
    }
}
