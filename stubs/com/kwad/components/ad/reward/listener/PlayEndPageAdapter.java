// Stand-in for the SDK type com.kwad.components.ad.reward.listener.PlayEndPageAdapter, which this repository lacks: a play-end listener with the default priority.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageAdapter implements PlayEndPageListener {
    @Override
    public void onPlayEnded() {
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
