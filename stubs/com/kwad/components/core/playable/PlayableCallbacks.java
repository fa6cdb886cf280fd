// Stand-in for the SDK type com.kwad.components.core.playable.PlayableCallbacks, which this repository lacks: the reward page's listeners of its playable page's results.
package com.kwad.components.core.playable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableCallbacks {
    private final List<Object> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Object callback) {
        callbacks.remove(callback);
    }
}
