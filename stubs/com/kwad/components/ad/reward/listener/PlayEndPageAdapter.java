// Stand-in for the SDK class com.kwad.components.ad.reward.listener.PlayEndPageAdapter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageAdapter {
    public PlayEndPageAdapter() {
    }
    public int getPriority() { return 0; }
    public void onPlayEnded() { }
}
