// Stand-in for the SDK class com.kwad.library.solder.api.SolderApi, which this repository lacks: the library plugins' entry
// points. No plugin package can be loaded here, so each load ends in a load error; none is installed.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.library.solder.lib.impl.PluginLoadTask;
import com.kwad.library.solder.lib.policy.DownloadPolicy;

public final class SolderApi {
    public static PluginLoader getPluginLoader(Context context, String name) {
        return null;
    }

    public static void loadPlugin(Context context, DownloadPolicy policy, PluginLoadListener listener) {
        PluginLoadTask task = Solder.failedTask(policy.pluginName, policy.version, policy.downloadUrl);
        listener.onLoadFail(task, Solder.loadError());
        listener.onFinish(task);
    }
}
