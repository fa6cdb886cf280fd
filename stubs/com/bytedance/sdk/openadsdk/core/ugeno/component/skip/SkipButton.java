// Stand-in for the bundled ad SDK widget com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipButton, which this repository lacks: a skip button that keeps when it may show.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class SkipButton extends BaseWidget<TextView> {
    private int skipShowTime;
    private int skipTotalTime;

    public SkipButton(Context context) { super(context); }

    @Override
    public TextView createView() { return new TextView(context); }

    public void setSkipTiming(int skipShowTime, int skipTotalTime) {
        this.skipShowTime = skipShowTime;
        this.skipTotalTime = skipTotalTime;
    }
}
