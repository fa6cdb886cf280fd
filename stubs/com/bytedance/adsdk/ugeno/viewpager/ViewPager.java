// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.viewpager.ViewPager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.viewpager;

public class ViewPager {
    public static interface Transformer {
        void transformPage(android.view.View p0, float p1);
    }
}
