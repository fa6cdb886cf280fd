// Stand-in for the bundled ad SDK interface com.bytedance.pangle.IPluginBinder (the binder through which plugin
// services are started and bound), which this repository lacks: the members its implementer overrides.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPluginBinder extends IInterface {
    boolean bindService(Intent intent, ServiceConnectionCallback connection, int flags, String pluginName) throws RemoteException;

    ComponentName startService(Intent intent, String pluginName);

    boolean stopService(Intent intent, String pluginName);

    void unbindService(ServiceConnectionCallback connection);

    abstract class PluginBinderStub implements IPluginBinder {
    }
}
