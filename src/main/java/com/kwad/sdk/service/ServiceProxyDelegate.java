/*
 * Supplies default handlers for service lifecycle calls forwarded through IServiceProxy. Create,
 * rebind and destroy do nothing, and bind returns a null binder. Start and unbind defer to the
 * service's own superclass handling, which requires it to be a BaseProxyService. Any other service
 * makes those two calls throw a RuntimeException whose message includes the service's string form.
 */
package com.kwad.sdk.service;

import app.util3.AppUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

public abstract class ServiceProxyDelegate implements IServiceProxy {
    @Override
    public void onCreate(@NonNull Service thiz) {
    }

    @Override
    public int onStartCommand(@NonNull Service thiz, Intent intent, int flags, int startId) {
        if (thiz instanceof BaseProxyService)
            return ((BaseProxyService) thiz).superOnStartCommand(intent, flags, startId);
        throw new RuntimeException(AppUtils.appendDecodedAndBuild(new byte[]{}, 39, new StringBuilder().append(thiz)));
    }

    @Override
    public IBinder onBind(@NonNull Service thiz, Intent intent) {
        return null;
    }

    @Override
    public void onRebind(@NonNull Service thiz, Intent intent) {
    }

    @Override
    public boolean onUnbind(Service thiz, Intent intent) {
        if (thiz instanceof BaseProxyService)
            return ((BaseProxyService) thiz).superOnUnbind(intent);
        throw new RuntimeException(AppUtils.buildDecodedText(new byte[]{}, 156, new StringBuilder().append(thiz)));
    }

    @Override
    public void onDestroy(@NonNull Service thiz) {
    }
}
