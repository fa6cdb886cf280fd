// Stand-in for the SDK class com.kwad.sdk.lifecycle.ReflectCollector, which this repository lacks: only the members its callers use.
package com.kwad.sdk.lifecycle;

public class ReflectCollector {
    public ReflectCollector() {
    }
}
