// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.RewardIconPresenter (told
// of the render chain's outcome), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.countdown;

import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.webpool.AdWebViewHolder;

public interface RewardIconPresenter {
    void onRenderSuccess(AdWebViewHolder adWidget, RenderResult result);

    void onRenderFail(int errorCode);
}
