// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.net.ImageRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.net;

public class ImageRequest {
    public static com.bytedance.sdk.openadsdk.net.ImageRequest create(String p0) { return new ImageRequest(); }
    public static com.bytedance.sdk.openadsdk.net.ImageRequest of(com.bytedance.sdk.openadsdk.core.settings.AdCreative p0) { return new ImageRequest(); }
    public com.bytedance.sdk.openadsdk.net.ImageRequest setRetryCount(int p0) { return this; }
    public Object from(Object p0) { return null; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest setConfig(Object p0) { return this; }
    public static com.bytedance.sdk.openadsdk.net.ImageRequest from(String url) { return new ImageRequest(); }
    public com.bytedance.sdk.openadsdk.net.ImageRequest key(String p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest width(int p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest height(int p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest tag(String p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest config(android.graphics.Bitmap.Config p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest scaleType(android.widget.ImageView.ScaleType p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest options(com.bytedance.sdk.component.image.LoadOptions p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest timeoutRetry(boolean p0) { return this; }
    public com.bytedance.sdk.openadsdk.net.ImageRequest logEnabled(boolean p0) { return this; }
    /** Loads nothing: the listener hears that the image could not be had. */
    public void start(com.bytedance.sdk.component.image.ImageListener listener) {
        if (listener != null) listener.onLoadFailed(0, null, null);
    }
    /** Opens nothing: no image stream can be had. */
    public static java.io.InputStream openStream(String url, String meta) { return null; }
    /** Loads nothing: the callback hears that the image could not be had. */
    public void into(com.bytedance.sdk.component.image.ImageCallback<?> callback, int mode) {
        if (callback != null) callback.onFailed(0, null, null);
    }
    public void startWithMode(com.bytedance.sdk.component.image.ImageListener listener, int mode) { start(listener); }
    /** Sends nothing: the callback hears that the request could not be made. */
    public void enqueue(com.bytedance.sdk.component.net.RequestCallback callback) {
        if (callback != null) callback.onFailure(0, null, null);
    }
    /** Sends nothing: no tracking request can be made. */
    public void load(com.bytedance.sdk.openadsdk.core.tracking.TrackRequest p0) { }
}
