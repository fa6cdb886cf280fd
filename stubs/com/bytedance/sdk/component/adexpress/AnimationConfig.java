// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.AnimationConfig (what a web
// template's script calls back: its render result and clicks), which this repository lacks: the members its implementers override.
package com.bytedance.sdk.component.adexpress;

import android.view.View;

import com.bytedance.sdk.component.adexpress.render.RenderResult;

public interface AnimationConfig {
    void handleRenderResult(RenderResult renderResult);

    void onViewClick(View view, int action, ClickInfo clickInfo);

    void onViewClick(View view, int action, ClickInfo clickInfo, int index);
}
