// Stand-in for the SDK class com.kwad.components.offline.api.tk.TkLoggerReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    public TkLoggerReporter() {
    }
    public static Object get() { return null; }
}
