// Stand-in for the bundled ad SDK's debug tool com.bytedance.sdk.openadsdk.tools.SlotConfigTools, which this repository lacks: it keeps the last slot configs saved, per slot id.
package com.bytedance.sdk.openadsdk.tools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

public class SlotConfigTools {
    private static final Map<String, JSONObject> SAVED = new ConcurrentHashMap<>();

    public static void saveSlotConfig(String slotId, JSONObject config) {
        if (slotId != null && config != null) {
            SAVED.put(slotId, config);
        }
    }
}
