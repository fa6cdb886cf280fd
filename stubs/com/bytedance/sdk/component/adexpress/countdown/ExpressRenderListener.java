// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.ExpressRenderListener, which this repository lacks: the result of an express render.
package com.bytedance.sdk.component.adexpress.countdown;

import android.view.View;

public interface ExpressRenderListener {
    void onRenderFail(int code, String msg);

    void onRenderSuccess(View view, ExpressRenderInfo info);
}
