// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.RenderListener, which this repository lacks: the callbacks its implementers override.
package com.bytedance.sdk.component.adexpress.countdown;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface RenderListener {
    void onRenderSuccess(RenderResult result);

    void onClick(View clickView, int action, ClickInfo clickInfo);

    void onItemClick(View clickView, int action, ClickInfo clickInfo, int index);
}
