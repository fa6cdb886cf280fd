// Stand-in for the SDK type com.kwad.components.ad.reward.widget.tailframe.TailFrameView, which this repository lacks: the reward video's tail frame: set up for the screen and material orientation, its clicks go to its listener.
package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPageContext;

public class TailFrameView extends FrameLayout {
    private TailFrameClickListener clickListener;
    private RewardPageContext callerContext;
    private boolean portrait;
    private boolean portraitMaterial;
    private boolean rewardVerified;

    public TailFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onTailFrameClicked(false);
            }
        });
    }

    public void setCallerContext(RewardPageContext context) {
        this.callerContext = context;
    }

    public void init(Context context, boolean portrait, boolean portraitMaterial) {
        this.portrait = portrait;
        this.portraitMaterial = portraitMaterial;
    }

    public void setClickListener(TailFrameClickListener listener) {
        this.clickListener = listener;
    }

    public void onRewardVerified() {
        rewardVerified = true;
    }

    public void destroy() {
        clickListener = null;
    }
}
