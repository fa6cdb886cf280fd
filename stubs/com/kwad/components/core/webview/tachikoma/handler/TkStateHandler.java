// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.handler.TkStateHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.handler;

public class TkStateHandler {
    public TkStateHandler() {
    }
    public static class TkStateInfo {
        public boolean enabled;
        public int state;
        public TkStateInfo() {
        }
    }
}
