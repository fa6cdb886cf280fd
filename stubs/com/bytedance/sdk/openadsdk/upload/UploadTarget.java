// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upload.UploadTarget, which this repository lacks: another version's name of the image load task (UploadTask).
package com.bytedance.sdk.openadsdk.upload;

public class UploadTarget extends UploadTask {
}
