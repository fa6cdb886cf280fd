// Stand-in for the bundled ad SDK widget com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownRingView, which this repository lacks: a ring of the time played, shown here as a plain progress bar.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

import android.content.Context;
import android.widget.ProgressBar;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class CountdownRingView extends BaseWidget<ProgressBar> {
    public CountdownRingView(Context context) { super(context); }

    @Override
    public ProgressBar createView() { return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal); }

    public void setProgress(int total, int played, int remain, boolean skipVisible) {
        if (view == null) return;
        view.setMax(Math.max(1, total));
        view.setProgress(Math.min(played, total));
    }
}
