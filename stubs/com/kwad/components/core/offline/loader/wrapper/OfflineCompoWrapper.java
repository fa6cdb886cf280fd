// Stand-in for the SDK class com.kwad.components.core.offline.loader.wrapper.OfflineCompoWrapper, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.loader.wrapper;

public class OfflineCompoWrapper extends com.kwad.components.offline.api.core.api.IOfflineCompoWrapper {
    public OfflineCompoWrapper() {
    }
    public OfflineCompoWrapper(java.lang.String p0) {
    }
}
