// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.StatusHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class StatusHandler {
    public StatusHandler() {
    }
    public static class StatusData {
        public int id;
        public int status;
        public StatusData() {
        }
    }
    public static class StatusInfo {
        public int status;
        public StatusInfo() {
        }
    }
    public static class StatusInfo2 {
        public int status;
        public StatusInfo2() {
        }
    }
}
