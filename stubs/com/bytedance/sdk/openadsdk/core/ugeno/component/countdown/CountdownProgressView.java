// Stand-in for the bundled ad SDK widget com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownProgressView, which this repository lacks: a progress bar of the time played.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

import android.content.Context;
import android.widget.ProgressBar;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class CountdownProgressView extends BaseWidget<ProgressBar> {
    public CountdownProgressView(Context context) { super(context); }

    @Override
    public ProgressBar createView() { return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal); }

    public void setProgress(int remain, int played, int duration) {
        if (view == null) return;
        view.setMax(Math.max(1, played + remain));
        view.setProgress(played);
    }
}
