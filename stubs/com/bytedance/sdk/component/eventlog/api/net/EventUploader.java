// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.net.EventUploader, which this repository does not hold: an uploader of events.
package com.bytedance.sdk.component.eventlog.api.net;

public interface EventUploader<T> extends com.bytedance.sdk.component.eventlog.api.upload.Uploader {
}
