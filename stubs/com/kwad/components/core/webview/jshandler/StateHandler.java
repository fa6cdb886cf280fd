// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.StateHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class StateHandler {
    public StateHandler() {
    }
    public static class State {
        public int state;
        public State() {
        }
    }
}
