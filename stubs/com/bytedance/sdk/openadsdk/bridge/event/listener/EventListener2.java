// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.bridge.event.listener.EventListener2, which this repository lacks: the listener an ad registers (ServiceLocator) for the live room's events.
package com.bytedance.sdk.openadsdk.bridge.event.listener;

import java.util.Map;

public interface EventListener2 {
    void onEvent(int type, Map data);
}
