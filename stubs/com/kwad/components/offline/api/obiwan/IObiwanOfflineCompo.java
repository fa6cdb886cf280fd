// Stand-in for the SDK class com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo, which this repository lacks: the Obiwan log component.
package com.kwad.components.offline.api.obiwan;

import com.kwad.components.offline.api.IOfflineCompo;

public interface IObiwanOfflineCompo extends IOfflineCompo<Object> {
}
