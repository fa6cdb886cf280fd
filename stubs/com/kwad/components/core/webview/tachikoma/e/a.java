// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.e.a, which this repository lacks: the count of interaction views shown, by kind.
package com.kwad.components.core.webview.tachikoma.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a {
    private static final a INSTANCE = new a();
    private final Map<Integer, Integer> shown = new ConcurrentHashMap<>();

    public static a uV() {
        return INSTANCE;
    }

    public void aT(int kind) {
        Integer count = shown.get(kind);
        shown.put(kind, count == null ? 1 : count + 1);
    }
}
