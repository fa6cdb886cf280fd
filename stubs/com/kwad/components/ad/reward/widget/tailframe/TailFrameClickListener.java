// Stand-in for the SDK class com.kwad.components.ad.reward.widget.tailframe.TailFrameClickListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.widget.tailframe;

public class TailFrameClickListener {
    public TailFrameClickListener() {
    }
    public void onTailFrameClicked(boolean p0) { }
}
