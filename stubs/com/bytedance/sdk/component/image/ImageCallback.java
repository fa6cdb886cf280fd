// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageCallback<T> {
    public void onSuccess(com.bytedance.sdk.component.image.ImageResponse<T> p0) { }
    public void onFailed(int p0, String p1, Throwable p2) { }
}
