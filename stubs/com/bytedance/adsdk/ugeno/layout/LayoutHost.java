// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.layout.LayoutHost, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public interface LayoutHost {
    default void setChildHeight(Object p0, int p1) {  }
    default void setChildVisibility(Object p0, int p1) {  }
    default void setChildWidth(Object p0, int p1) {  }
    default void setHeight(int p0) {  }
    default void setWidth(int p0) {  }
}
