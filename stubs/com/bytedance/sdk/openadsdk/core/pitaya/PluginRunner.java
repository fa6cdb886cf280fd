// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.PluginRunner, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

import com.bytedance.sdk.component.x.m.m_2;
import org.json.JSONObject;

public class PluginRunner {
    public m_2 call(String p0, JSONObject p1, Object p2) { return null; }
    public boolean isReady() { return false; }
    public void prepare() { }
}
