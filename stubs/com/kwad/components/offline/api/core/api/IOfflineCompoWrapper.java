// Stand-in for the SDK class com.kwad.components.offline.api.core.api.IOfflineCompoWrapper, which this repository lacks: an offline component's wrapper, named by its package.
package com.kwad.components.offline.api.core.api;

public interface IOfflineCompoWrapper {
    String getPackageName();
}
