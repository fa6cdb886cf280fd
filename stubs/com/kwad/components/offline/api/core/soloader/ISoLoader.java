// Stand-in for the SDK class com.kwad.components.offline.api.core.soloader.ISoLoader, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.core.soloader;

public class ISoLoader {
    public ISoLoader() {
    }
    public void loadSo(android.content.Context p0, com.kwad.components.offline.api.core.soloader.SoLoadListener p1) { }
}
