// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upload.UploadTask, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.upload;

public class UploadTask {
    public void onSuccess(com.bytedance.sdk.openadsdk.core.image.loader.LoadedImage p0, com.bytedance.sdk.component.image.ImageResult p1) { }
    public void onFailure() { }
    public UploadTask() { }
    public UploadTask(String p0, Object p1) { }
}
