// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.render.AdRenderer (one renderer of an express ad), which this repository lacks: the members its implementers override.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface AdRenderer {
    void render(RenderCallback renderCallback);

    View getView();

    int getLayoutType();
}
