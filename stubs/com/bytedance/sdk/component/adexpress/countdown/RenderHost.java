// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.RenderHost (one renderer of an ad), which this repository lacks: the members its implementers override.
package com.bytedance.sdk.component.adexpress.countdown;

import android.view.View;

public interface RenderHost {
    void render(RenderLayout renderLayout);

    View getView();

    int getRenderType();
}
