// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.monitor.TaskMonitor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.monitor;

public class TaskMonitor {
    public void reportError(java.lang.String p0, org.json.JSONObject p1, java.io.IOException p2) {  }
    public void report(java.lang.String p0, org.json.JSONObject p1) {  }
}
