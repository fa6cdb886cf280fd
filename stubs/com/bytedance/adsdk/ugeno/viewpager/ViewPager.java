// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.viewpager.ViewPager, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.viewpager;

public class ViewPager {
    public static interface Transformer {
        void transformPage(android.view.View p0, float p1);
    }
}
