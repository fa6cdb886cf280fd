// Stand-in for the SDK class com.kwad.components.offline.api.tk.TkLoggerReporter, which this repository lacks: the Tachikoma load reporter (analytics are not rebuilt: it sends nothing).
package com.kwad.components.offline.api.tk;

import org.json.JSONObject;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSOLoad(String event, JSONObject message) {
    }

    public void reportTKSODownload(String event, JSONObject message) {
    }
}
