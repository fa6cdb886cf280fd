// Stand-in for the SDK class com.kwad.library.solder.lib.model.PluginRequest, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.model;

public class PluginRequest {
    public PluginRequest() {
    }
}
