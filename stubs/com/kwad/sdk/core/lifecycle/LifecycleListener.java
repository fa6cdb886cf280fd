// Stand-in for the SDK class com.kwad.sdk.core.lifecycle.LifecycleListener, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.lifecycle;

public class LifecycleListener<T0> {
    public LifecycleListener() {
    }
}
