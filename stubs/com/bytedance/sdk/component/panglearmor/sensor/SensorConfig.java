// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.sensor.SensorConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor.sensor;

public class SensorConfig {
    public static com.bytedance.sdk.component.panglearmor.sensor.SensorConfig getInstance() { return null; }
    public int getSampleIntervalMs() { return 0; }
    public long getWindowMs() { return 0; }
}
