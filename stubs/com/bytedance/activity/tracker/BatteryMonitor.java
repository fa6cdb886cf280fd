// Stand-in for the bundled ad SDK class com.bytedance.activity.tracker.BatteryMonitor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.activity.tracker;

public class BatteryMonitor {
}
