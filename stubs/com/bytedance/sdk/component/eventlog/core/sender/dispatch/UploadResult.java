// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.core.sender.dispatch.UploadResult, which this repository does not hold: the outcome of an upload.
package com.bytedance.sdk.component.eventlog.core.sender.dispatch;

public class UploadResult {
    public final boolean success;
    public final int code;
    public final String message;
    public final boolean rejected;
    public final String header;

    public UploadResult(boolean success, int code, String message, boolean rejected, String header) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.rejected = rejected;
        this.header = header;
    }
}
