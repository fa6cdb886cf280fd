package com.bytedance.sdk.openadsdk.core.live.config;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The live actions kept for one ad (ServiceLocator, under the ad's cache key): the keys
 * ("session id" + separator + item tag) of the items that were already acted on.
 */
public class ActionConfig {
    public final Set<String> keys = new CopyOnWriteArraySet<>();
}
