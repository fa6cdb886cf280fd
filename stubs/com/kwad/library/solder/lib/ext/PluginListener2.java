// Stand-in for the SDK interface com.kwad.library.solder.lib.ext.PluginListener2, which this repository lacks: hears that a
// plugin load task failed.
package com.kwad.library.solder.lib.ext;

public interface PluginListener2<P, R> {
    void onFailed(R task, PluginError error);

    class Default<P, R> implements PluginListener2<P, R> {
        @Override
        public void onFailed(R task, PluginError error) {
        }
    }
}
