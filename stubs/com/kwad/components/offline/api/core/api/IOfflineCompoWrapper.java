// Stand-in for the SDK class com.kwad.components.offline.api.core.api.IOfflineCompoWrapper, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.core.api;

public class IOfflineCompoWrapper {
    public IOfflineCompoWrapper() {
    }
}
