package com.bytedance.sdk.openadsdk.core.live.plugin;

/**
 * The live-room plugin as a live ad's action hears of it (LiveAdCallback.onEvent); its callers read nothing of it.
 */
public interface LivePlugin {
}
