// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.net.EventUploader, which the first commit does not hold: sends events.
package com.bytedance.sdk.component.eventlog.api.net;

import com.bytedance.sdk.component.eventlog.core.sender.dispatch.UploadResult;

public interface EventUploader<T> extends com.bytedance.sdk.component.eventlog.api.upload.Uploader {
    UploadResult upload(java.util.List<T> events);

    UploadResult uploadSingle(org.json.JSONObject event);
}
