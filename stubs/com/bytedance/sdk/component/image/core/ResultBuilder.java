// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.ResultBuilder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class ResultBuilder {
    public Object build(com.bytedance.sdk.component.image.core.ImageRequest p0, java.lang.Object p1, java.util.Map<java.lang.String,java.lang.String> p2, boolean p3) { return null; }
}
