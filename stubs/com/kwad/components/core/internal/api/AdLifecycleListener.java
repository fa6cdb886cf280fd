// Stand-in for the SDK class com.kwad.components.core.internal.api.AdLifecycleListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.internal.api;

public class AdLifecycleListener {
    public AdLifecycleListener() {
    }
    public void onAdCreated(com.kwad.components.core.internal.api.InternalAdApi p0) { }
    public void onAdDestroyed(com.kwad.components.core.internal.api.InternalAdApi p0) { }
}
