// Stand-in for the SDK interface com.kwad.sdk.api.proxy.IServiceProxy, which this repository lacks: the SDK code that a host service hands its calls to.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public interface IServiceProxy {
    void onCreate(Service service);

    int onStartCommand(Service service, Intent intent, int flags, int startId);

    IBinder onBind(Service service, Intent intent);

    void onRebind(Service service, Intent intent);

    boolean onUnbind(Service service, Intent intent);

    void onDestroy(Service service);
}
