// Stand-in for the SDK type com.kwad.components.ad.reward.widget.tailframe.TailFrameClickListener, which this repository lacks: hears a click on the tail frame (its main button or elsewhere).
package com.kwad.components.ad.reward.widget.tailframe;

public interface TailFrameClickListener {
    void onTailFrameClicked(boolean primary);
}
