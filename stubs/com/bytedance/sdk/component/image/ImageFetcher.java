// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageFetcher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageFetcher {
    public com.bytedance.sdk.component.image.HttpResult call(com.bytedance.sdk.component.image.net.NetRequest p0) { return null; }
}
