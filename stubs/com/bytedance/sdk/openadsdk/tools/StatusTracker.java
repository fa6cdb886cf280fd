// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tools.StatusTracker, which this repository lacks: keeps the last status text under each status id.
package com.bytedance.sdk.openadsdk.tools;

import java.util.concurrent.ConcurrentHashMap;

public class StatusTracker {
    private static final ConcurrentHashMap<Integer, String> STATUS = new ConcurrentHashMap<>();

    public static void update(int id, String status) {
        if (status == null) STATUS.remove(id);
        else STATUS.put(id, status);
    }
}
