// Stand-in for the SDK class com.kwad.components.offline.api.core.soloader.SoLoadListener, which this repository lacks: hears how loading native libraries went.
package com.kwad.components.offline.api.core.soloader;

public interface SoLoadListener {
    void onLoaded();

    void onFailed(int code, Throwable error);

    default void onPreUpdate() {
    }
}
