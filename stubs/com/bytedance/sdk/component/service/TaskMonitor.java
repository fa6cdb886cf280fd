// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.service.TaskMonitor, which this repository lacks: reports a failure with its details.
package com.bytedance.sdk.component.service;

import org.json.JSONObject;

public interface TaskMonitor {
    void report(String event, JSONObject details, Throwable error);
}
