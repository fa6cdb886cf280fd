// Stand-in for the SDK class com.kwad.components.offline.obiwan.ObiwanInitConfig, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.obiwan;

public class ObiwanInitConfig {
    public ObiwanInitConfig() {
    }
}
