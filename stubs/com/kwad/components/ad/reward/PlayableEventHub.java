// Stand-in for the SDK type com.kwad.components.ad.reward.PlayableEventHub, which this repository lacks: keeps the listeners that hear a playable page show and hide.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayableEventHub {
    private static final PlayableEventHub INSTANCE = new PlayableEventHub();
    private final List<PlayableListener> listeners = new CopyOnWriteArrayList<>();

    public static PlayableEventHub getInstance() {
        return INSTANCE;
    }

    public void register(PlayableListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unregister(PlayableListener listener) {
        listeners.remove(listener);
    }
}
