// Stand-in for the SDK class com.kwad.components.core.offline.api.tk.TkLoadListener, which this repository lacks: hears that the Tachikoma engine was loaded, with where its parts came from and the load times.
package com.kwad.components.core.offline.api.tk;

public interface TkLoadListener {
    void onTkLoaded(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
