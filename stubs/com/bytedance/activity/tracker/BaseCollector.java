// Stand-in for the bundled ad SDK class com.bytedance.activity.tracker.BaseCollector, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.activity.tracker;

public class BaseCollector {
    public BaseCollector(java.lang.Object p0, android.content.Context p1, com.bytedance.activity.tracker.ActivityTracker p2, com.bytedance.activity.tracker.BatteryMonitor p3) {}
    public void addAppInfo(com.bytedance.vf.report.ReportBuilder p0) {  }
    public com.bytedance.vf.report.ReportBuilder collect(com.bytedance.vf.report.ReportBuilder p0) { return null; }
    public android.content.Context context;
    public java.lang.String getUserId() { return null; }
    public com.bytedance.cache.AdRecord scene;
    public BaseCollector() {}
}
