// Stand-in for the SDK class com.kwad.components.ad.reward.widget.tailframe.TailFrameView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.widget.tailframe;

public class TailFrameView {
    public TailFrameView() {
    }
    public void destroy() { }
    public void onRewardVerified() { }
    public void setClickListener(com.kwad.components.ad.reward.widget.tailframe.TailFrameClickListener p0) { }
    public android.view.ViewGroup setVisibility(int p0) { return null; }
}
