// Stand-in for the bundled ad SDK's laid-out frame of one dynamic-render node (position, size and the
// frames of its rows), which no file of this repository holds. Plain fields the layout engine fills.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.List;

public class LayoutFrame {
    public String id;
    public float left;
    public float top;
    public float width;
    public float height;
    public float remainingWidth;
    public DynamicElement element;
    public LayoutFrame parent;
    public List<DynamicElement> rowElements;
    public List<List<LayoutFrame>> children;
}
