// Stand-in for the Tencent GDT ad SDK: a service delegate.
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public interface SVSD {
    void onCreate();

    int onStartCommand(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);

    void onConfigurationChanged(Configuration config);

    void onDestroy();

    void onLowMemory();

    void onRebind(Intent intent);

    void onTaskRemoved(Intent intent);

    void onTrimMemory(int level);

    boolean onUnbind(Intent intent);
}
