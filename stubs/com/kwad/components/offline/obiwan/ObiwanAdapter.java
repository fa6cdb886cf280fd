// Stand-in for the SDK class com.kwad.components.offline.obiwan.ObiwanAdapter, which this repository lacks: the loaded Obiwan component, registered with the component center.
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.offline.api.obiwan.ObiwanComponent;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;

public class ObiwanAdapter implements ObiwanComponent {
    private final IObiwanOfflineCompo compo;

    public ObiwanAdapter(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public Object getLog() {
        return compo;
    }

    public void updateConfigs() {
    }
}
