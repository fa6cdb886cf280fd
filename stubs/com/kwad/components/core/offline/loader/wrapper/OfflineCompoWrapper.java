// Stand-in for the SDK class com.kwad.components.core.offline.loader.wrapper.OfflineCompoWrapper, which this repository lacks: an offline component's wrapper, named by its package.
package com.kwad.components.core.offline.loader.wrapper;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

public class OfflineCompoWrapper implements IOfflineCompoWrapper {
    private final String packageName;

    public OfflineCompoWrapper(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
