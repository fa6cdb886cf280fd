// Stand-in for the bundled ad SDK widget com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownLabel, which this repository lacks: a text widget that shows the seconds left.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class CountdownLabel extends BaseWidget<TextView> {
    public CountdownLabel(Context context) { super(context); }

    @Override
    public TextView createView() { return new TextView(context); }

    public void setCountdown(int remain, int played, int duration) {
        if (view != null) view.setText(String.valueOf(remain));
    }
}
