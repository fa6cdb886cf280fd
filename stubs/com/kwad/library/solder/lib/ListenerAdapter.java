// Stand-in for the SDK class com.kwad.library.solder.lib.ListenerAdapter, which this repository lacks: hands a task's events
// to the caller's listener, or to the fallback when the caller gave none.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;

public class ListenerAdapter<P, R> implements PluginListener2<P, R> {
    private final PluginListener2<P, R> listener;

    public ListenerAdapter(PluginListener2<P, R> listener, PluginListener2<P, R> fallback) {
        this.listener = listener != null ? listener : fallback;
    }

    @Override
    public void onFailed(R task, PluginError error) {
        if (listener != null) {
            listener.onFailed(task, error);
        }
    }
}
