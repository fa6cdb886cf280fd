// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.ImageLoader, which this repository lacks: a plain class with only the members its callers use.
// It reaches no network, so a load ends in onFailure().
package com.bytedance.sdk.openadsdk.core.device2;

public class ImageLoader {
    public static class LoadCallback {
        public void onSuccess(com.bytedance.sdk.openadsdk.core.image.loader.LoadedImage image, com.bytedance.sdk.component.image.ImageResult result) { }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.image.loader.ImageData data, com.bytedance.sdk.component.image.ImageResponse response) { }
        public void onFailure() { }
    }

    public static void loadAdImage(com.bytedance.sdk.openadsdk.upload.UploadTask task, int width, int height, LoadCallback callback, String cacheDir, int type, Object extra, boolean sync) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
