// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageResponse, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageResponse<T> {
    private T result;
    public T getResult() { return result; }
    public Object getData() { return null; }
    public java.util.Map getHeaders() { return null; }
    public Object getStatusCode() { return null; }
    public ImageInfo getImageInfo() { return null; }

    /** What the loader found out about the image it fetched. */
    public static class ImageInfo {
        public Object getImageParam() { return null; }
        public boolean isVideoPlayable() { return false; }
        public boolean isReady() { return false; }
    }
}
