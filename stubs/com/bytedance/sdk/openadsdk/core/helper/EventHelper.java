// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.helper.EventHelper, which this repository does not hold: the mediation info that the settings request carries; none here; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.helper;

import org.json.JSONObject;

public class EventHelper {
    public static JSONObject getMediaInfo() { return null; }
}
