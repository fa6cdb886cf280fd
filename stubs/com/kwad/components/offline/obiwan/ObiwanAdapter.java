// Stand-in for the SDK class com.kwad.components.offline.obiwan.ObiwanAdapter, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.obiwan;

public class ObiwanAdapter {
    public ObiwanAdapter() {
    }
    public ObiwanAdapter(com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo p0) {
    }
    public Object getLog() { return null; }
    public void updateConfigs() { }
}
