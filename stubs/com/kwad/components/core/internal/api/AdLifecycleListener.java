// Stand-in for the SDK class com.kwad.components.core.internal.api.AdLifecycleListener, which this repository lacks: told when an ad object is made and dropped.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    void onAdCreated(InternalAdApi ad);

    void onAdDestroyed(InternalAdApi ad);
}
