// Stand-in for the SDK class com.kwad.components.core.offline.loader.OfflineCompoInitInvoker, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.loader;

public class OfflineCompoInitInvoker {
    public OfflineCompoInitInvoker() {
    }
}
