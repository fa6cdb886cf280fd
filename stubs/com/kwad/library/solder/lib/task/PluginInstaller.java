// Stand-in for the SDK class com.kwad.library.solder.lib.task.PluginInstaller, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.task;

public class PluginInstaller {
    public PluginInstaller() {
    }
    public void setCallback(com.kwad.library.solder.lib.UpdateCallback p0) { }
    public com.kwad.library.solder.lib.task.PluginInstaller setListener(com.kwad.library.solder.lib.UpdateCallback p0) { return null; }
    public static class UpdateCallback {
        public UpdateCallback() {
        }
    }
}
