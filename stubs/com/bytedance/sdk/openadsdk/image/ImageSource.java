// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.image.ImageSource, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.image;

public class ImageSource {
    public String key;
    public String url;
}
