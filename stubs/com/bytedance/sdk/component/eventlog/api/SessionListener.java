// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.SessionListener (another version calls it Listener), which this repository does not hold: told of each upload.
package com.bytedance.sdk.component.eventlog.api;

public interface SessionListener {
    void onUpload(String request, String response);
}
