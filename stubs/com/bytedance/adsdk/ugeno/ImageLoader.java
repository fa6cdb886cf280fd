// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.ImageLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno;

public class ImageLoader {
    public com.bytedance.adsdk.ugeno.expression.ExpressionRegistry getExpressionRegistry() { return null; }
    public static com.bytedance.adsdk.ugeno.ImageLoader getInstance() { return null; }
    public com.bytedance.adsdk.ugeno.ImageLoader.Loader getLoader() { return null; }
    public static class Loader {
        public Object loadImage(java.lang.Object p0, java.lang.String p1, Object p2) { return null; }
    }
    public com.bytedance.adsdk.ugeno.anim.delegate.DelegateFactory getDelegateFactory() { return null; }
    public com.bytedance.adsdk.ugeno.ImageLoader.ImageFetcher getImageFetcher() { return null; }
    public com.bytedance.adsdk.ugeno.model.touch.Ticker getTicker() { return null; }
    public static class ImageFetcher {
        public Object load(com.bytedance.adsdk.ugeno.model.ImageSource p0, java.lang.String p1, Object p2) { return null; }
    }
}
