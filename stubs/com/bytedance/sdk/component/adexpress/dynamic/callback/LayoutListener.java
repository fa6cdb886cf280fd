// Stand-in for the bundled ad SDK's callback of the dynamic-template parse, which no file of this
// repository holds: hands on the laid-out root element.
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;

public interface LayoutListener {
    void onLayoutParsed(DynamicElement root);
}
