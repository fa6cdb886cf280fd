// Stand-in for the SDK class com.kwad.components.offline.loader.TkComponentImpl, which this repository lacks: the loaded Tachikoma component, registered with the component center.
package com.kwad.components.offline.loader;

import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public class TkComponentImpl implements TkComponent {
    private final ITkOfflineCompo compo;

    public TkComponentImpl(ITkOfflineCompo compo) {
        this.compo = compo;
    }
}
