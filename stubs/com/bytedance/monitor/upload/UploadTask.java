// Stand-in for the bundled ad SDK class com.bytedance.monitor.upload.UploadTask, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.monitor.upload;

public class UploadTask {
}
