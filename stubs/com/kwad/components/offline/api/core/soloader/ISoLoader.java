// Stand-in for the SDK class com.kwad.components.offline.api.core.soloader.ISoLoader, which this repository lacks: loads a component's native libraries.
package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

public interface ISoLoader {
    void loadSo(Context context, SoLoadListener listener);
}
