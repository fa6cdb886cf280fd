// Stand-in for the SDK type com.kwad.components.ad.reward.listener.PlayEndPageListener, which this repository lacks: hears that the reward video played to its end; listeners are asked by priority.
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener {
    void onPlayEnded();

    int getPriority();
}
