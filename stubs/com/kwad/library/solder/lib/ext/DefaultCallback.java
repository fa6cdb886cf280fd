// Stand-in for the SDK class com.kwad.library.solder.lib.ext.DefaultCallback, which this repository lacks: a load task's
// state events; a failure goes on to the task's listener.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.Plugin2;

public class DefaultCallback {
    public void onStart(LoadTask task) {
    }

    public void onStarted(LoadTask task) {
    }

    public void onSuccess(LoadTask task) {
    }

    public void onStopped(LoadTask task) {
    }

    public void onLoaded(LoadTask task, Plugin2 plugin) {
    }

    public void onFinished(LoadTask task) {
    }

    public void onCanceled(LoadTask task) {
    }

    public void onFailed(LoadTask task, PluginError error) {
        PluginListener2 listener = task.getListener();
        if (listener != null) {
            listener.onFailed(task, error);
        }
    }
}
