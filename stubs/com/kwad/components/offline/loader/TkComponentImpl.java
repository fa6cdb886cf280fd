// Stand-in for the SDK class com.kwad.components.offline.loader.TkComponentImpl, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.loader;

public class TkComponentImpl {
    public TkComponentImpl() {
    }
    public TkComponentImpl(com.kwad.components.offline.api.tk.ITkOfflineCompo p0) {
    }
}
