// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.ImageLoader, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno;

public class ImageLoader {
    public com.bytedance.adsdk.ugeno.expression.ExpressionRegistry getExpressionRegistry() { return null; }
    public static com.bytedance.adsdk.ugeno.ImageLoader getInstance() { return null; }
}
