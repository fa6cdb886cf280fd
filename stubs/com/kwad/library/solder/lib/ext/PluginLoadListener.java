// Stand-in for the SDK interface com.kwad.library.solder.lib.ext.PluginLoadListener, which this repository lacks: a plugin
// load's update, load and finish events.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.Plugin;

public interface PluginLoadListener {
    void onPreUpdate(LoadTask task);

    void onPostUpdate(LoadTask task);

    void onLoadSuccess(LoadTask task, Plugin plugin);

    void onLoadFail(LoadTask task, PluginError error);

    void onFinish(LoadTask task);

    class Adapter implements PluginLoadListener {
        @Override
        public void onPreUpdate(LoadTask task) {
        }

        @Override
        public void onPostUpdate(LoadTask task) {
        }

        @Override
        public void onLoadSuccess(LoadTask task, Plugin plugin) {
        }

        @Override
        public void onLoadFail(LoadTask task, PluginError error) {
        }

        @Override
        public void onFinish(LoadTask task) {
        }
    }
}
