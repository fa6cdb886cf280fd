// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.upload.Uploader, which the first commit does not hold.
package com.bytedance.sdk.component.eventlog.api.upload;

public interface Uploader {
}
