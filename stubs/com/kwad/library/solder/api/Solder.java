// Stand-in for the SDK class com.kwad.library.solder.api.Solder, which this repository lacks: the plugin loader's entry points.
// No plugin package can be loaded here, so each load ends in a load error, as it would with no plugin; none is installed.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.DownloadPolicy;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListener2;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.impl.PluginLoadTask;

public final class Solder {
    static PluginLoadTask failedTask(String pluginId, String version, String url) {
        com.kwad.library.solder.lib.model.DownloadPolicy info = new com.kwad.library.solder.lib.model.DownloadPolicy();
        info.pluginId = pluginId;
        info.version = version;
        info.downloadUrl = url;
        PluginLoadTask task = new PluginLoadTask(info);
        task.setState(6);
        return task;
    }

    static PluginError.LoadError loadError() {
        return new PluginError.LoadError("plugins can't be loaded", 4001);
    }

    public static void loadPlugin(Context context, DownloadPolicy policy, PluginListener2 listener) {
        PluginLoadTask task = failedTask(policy.pluginId, policy.version, policy.downloadUrl);
        listener.onStart(task);
        listener.onLoadError(task, loadError());
    }

    public static void loadPlugin(Context context, DownloadPolicy policy, SimplePluginListener listener) {
        listener.onFail(failedTask(policy.pluginName, policy.version, policy.downloadUrl), loadError());
    }

    public static void removePlugin(Context context, String pluginId) {
    }

    public static PluginLoader getInstalledPlugin(Context context, String name) {
        return null;
    }
}
