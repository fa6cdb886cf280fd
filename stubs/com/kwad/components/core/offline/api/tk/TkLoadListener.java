// Stand-in for the SDK class com.kwad.components.core.offline.api.tk.TkLoadListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.api.tk;

public class TkLoadListener {
    public TkLoadListener() {
    }
    public void onTkLoaded(int p0, int p1, long p2, long p3) { }
}
