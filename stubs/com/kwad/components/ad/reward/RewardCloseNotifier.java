// Stand-in for the SDK class com.kwad.components.ad.reward.RewardCloseNotifier, which this repository lacks: tells its listeners of a
// close click on the play-end page.
package com.kwad.components.ad.reward;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardCloseNotifier {
    private static final RewardCloseNotifier INSTANCE = new RewardCloseNotifier();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static RewardCloseNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void notifyCloseClick() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
