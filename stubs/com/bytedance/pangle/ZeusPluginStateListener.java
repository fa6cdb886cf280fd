// Stand-in for the bundled ad SDK class com.bytedance.pangle.ZeusPluginStateListener, which this repository lacks: keeps the last state posted for each plugin.
package com.bytedance.pangle;

import java.util.HashMap;
import java.util.Map;

public class ZeusPluginStateListener {
    private static final Map<String, Integer> states = new HashMap<>();

    public static synchronized void postStateChange(String packageName, int state) {
        states.put(packageName, state);
    }
}
