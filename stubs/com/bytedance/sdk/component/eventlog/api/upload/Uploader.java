// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.upload.Uploader, which this repository does not hold: sends a batch of events or one event.
package com.bytedance.sdk.component.eventlog.api.upload;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.core.sender.dispatch.UploadResult;

public interface Uploader {
    UploadResult upload(java.util.List<CacheEvent> events);

    UploadResult uploadSingle(org.json.JSONObject event);
}
