// Stand-in for the SDK class com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo, which the first commit lacks: the Obiwan log component.
package com.kwad.components.offline.api.obiwan;

import com.kwad.components.offline.api.IOfflineCompo;

public interface IObiwanOfflineCompo extends IOfflineCompo<Object> {
}
