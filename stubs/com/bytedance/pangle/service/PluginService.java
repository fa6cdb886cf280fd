// Stand-in for the bundled ad SDK class com.bytedance.pangle.service.PluginService, which this repository lacks: the
// base of a service that a plugin holds, with the life-cycle calls its manager makes.
package com.bytedance.pangle.service;

import android.content.Intent;
import android.os.IBinder;

import com.bytedance.pangle.plugin.Plugin;

public class PluginService {
    private Plugin plugin;

    public void attach(Plugin plugin) { this.plugin = plugin; }

    public void onCreate() { }

    public int onStartCommand(Intent intent, int flags, int startId) { return 0; }

    public IBinder onBind(Intent intent) { return null; }

    public boolean onUnbind(Intent intent) { return false; }

    public void onDestroy() { }
}
