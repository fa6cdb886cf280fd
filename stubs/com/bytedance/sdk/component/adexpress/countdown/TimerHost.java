// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.TimerHost (takes the clicks on a rendered ad), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.countdown;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface TimerHost {
    void onClick(View clickView, int action, ClickInfo clickInfo);

    void onItemClick(View clickView, int action, ClickInfo clickInfo, int index);
}
