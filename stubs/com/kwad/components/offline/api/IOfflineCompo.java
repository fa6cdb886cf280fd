// Stand-in for the SDK class com.kwad.components.offline.api.IOfflineCompo, which this repository lacks: an offline component loaded from a plugin, started with its init config.
package com.kwad.components.offline.api;

import android.content.Context;

public interface IOfflineCompo<T> {
    void init(Context context, T initConfig, InitCallBack callBack);
}
