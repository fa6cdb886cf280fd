// Stands in for the crash SDK class com.bytedance.activity.tracker.ModuleManager, which this repository does not hold: hands a report to the collector of its record type (none is registered here, so the report goes on as built).
package com.bytedance.activity.tracker;

import com.bytedance.cache.AdRecord;
import com.bytedance.vf.report.ReportBuilder;

public class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    public static ModuleManager getInstance() { return INSTANCE; }

    public ReportBuilder collect(AdRecord record, ReportBuilder builder) { return builder; }
}
