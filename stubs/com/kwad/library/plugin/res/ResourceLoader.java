// Stand-in for the SDK class com.kwad.library.plugin.res.ResourceLoader, which this repository lacks: builds a plugin package's
// resources. Plugin packages can't be opened here, so loading fails as with no plugin.
package com.kwad.library.plugin.res;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceLoader {
    public static Resources loadResources(Context context, Resources hostResources, String pluginPath) throws Exception {
        throw new Exception("plugin resources can't be loaded: " + pluginPath);
    }
}
