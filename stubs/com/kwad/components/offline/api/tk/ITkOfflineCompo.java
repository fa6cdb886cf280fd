// Stand-in for the SDK class com.kwad.components.offline.api.tk.ITkOfflineCompo, which this repository lacks: the Tachikoma script engine's offline component.
package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.IOfflineCompo;

public interface ITkOfflineCompo extends IOfflineCompo<Object> {
}
