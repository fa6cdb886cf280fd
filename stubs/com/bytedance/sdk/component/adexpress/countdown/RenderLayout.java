// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.RenderLayout (told of a render's end), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.countdown;

import android.view.View;

public interface RenderLayout {
    void onRenderSuccess(View view, RenderResult result);

    void onRenderFail(int errorCode, String errorMsg);
}
