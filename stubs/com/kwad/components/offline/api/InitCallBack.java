// Stand-in for the SDK class com.kwad.components.offline.api.InitCallBack, which this repository lacks: hears how an offline component's start went.
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onSuccess(boolean fromAssets);

    void onError(int code);
}
