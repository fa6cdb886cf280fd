// Stand-in for the SDK class com.kwad.components.offline.api.IOfflineCompo, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api;

public class IOfflineCompo<T0> extends com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo {
    public IOfflineCompo() {
    }
}
