// Stand-in for the bundled ad SDK's dynamic-template renderer interface, which no file of this
// repository holds: takes a layout listener and renders one ad's render config.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutListener;

public interface TemplateRenderer {
    void setListener(LayoutListener listener);

    void render(RenderConfig config);
}
