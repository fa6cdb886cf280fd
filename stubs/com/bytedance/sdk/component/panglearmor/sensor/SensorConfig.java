// Stand-in for the ad SDK class com.bytedance.sdk.component.panglearmor.sensor.SensorConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.sensor;

public class SensorConfig {
    private static final com.bytedance.sdk.component.panglearmor.sensor.SensorConfig INSTANCE = new com.bytedance.sdk.component.panglearmor.sensor.SensorConfig();
    public static com.bytedance.sdk.component.panglearmor.sensor.SensorConfig getInstance() { return INSTANCE; }
    public int getWindowMs() { return 0; }
    public int getSampleIntervalMs() { return 0; }
    public int getMinCount() { return 0; }
    public boolean isEnabled() { return false; }
    public void update(org.json.JSONObject config) { }
}
