// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.PluginEventReporter, which this repository lacks:
// hands a plugin event to the listeners of the SDK's EventDispatcher (keys are the parameter names here; the SDK's own keys are not known).
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.event.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginEventReporter {
    public static void report(String event, int status, String packageName, int version, long duration, String message) {
        JSONObject pluginInfo = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            pluginInfo.put("status", status);
            pluginInfo.put("packageName", packageName);
            pluginInfo.put("version", version);
            metric.put("duration", duration);
            extra.putOpt("message", message);
        } catch (JSONException ignored) {
        }
        EventDispatcher.getInstance().dispatchEvent(event, pluginInfo, metric, extra);
    }
}
