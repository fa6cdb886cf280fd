// Stand-in for the SDK class com.kwad.components.offline.obiwan.ObiwanLogger, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.obiwan;

public class ObiwanLogger {
    public ObiwanLogger() {
    }
    public ObiwanLogger(java.lang.Object p0) {
    }
}
