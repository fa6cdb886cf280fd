// Stand-in for the SDK class com.kwad.components.offline.obiwan.ObiwanLogger, which this repository lacks: the SDK logger that writes through the Obiwan component.
package com.kwad.components.offline.obiwan;

public class ObiwanLogger {
    private final Object log;

    public ObiwanLogger(Object log) {
        this.log = log;
    }
}
