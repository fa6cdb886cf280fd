// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.render.RenderCallback (told of a web render's end), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface RenderCallback {
    void onRenderSuccess(View view, RenderResult result);

    void onError(int errorCode, String errorMsg);
}
