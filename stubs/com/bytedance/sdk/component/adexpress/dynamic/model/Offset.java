// Stand-in for the bundled ad SDK's point of the dynamic-render layout, which no file of this
// repository holds: a plain x/y pair.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Offset {
    public float x;
    public float y;

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
