// Stand-in for the SDK class com.kwad.components.core.monitor.AdMonitor, which this repository lacks: the SDK's load-time monitor; it reports nowhere here.
package com.kwad.components.core.monitor;

public class AdMonitor {
    private static final AdMonitor INSTANCE = new AdMonitor();

    public static AdMonitor getInstance() {
        return INSTANCE;
    }

    public void reportLoadDuration(com.kwad.sdk.core.response.model.AdTemplate adTemplate, long durationMs) {
    }
}
