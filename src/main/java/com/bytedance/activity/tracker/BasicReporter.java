/*
 * Builds the basic report variant. It runs the shared BaseCollector collection for AdRecord.BASIC,
 * then attaches a DeviceInfo provider filled with stored device IDs and the user ID, adds the
 * current process name, and finally applies the ConfigUtils report parameters for the collector's
 * scene.
 */
package com.bytedance.activity.tracker;

import app.codec.text.strings.runtime.StringDecoder;

import android.content.Context;

import com.bytedance.cache.AdRecord;
import com.bytedance.cache.CacheManager;
import com.bytedance.vf.report.DeviceInfo;
import com.bytedance.vf.report.ReportBuilder;
import com.bytedance.diagnostics.util.ConfigUtils;
import com.bytedance.diagnostics.util.MemoryInfoCollector;

public class BasicReporter extends BaseCollector {
    public BasicReporter(final Context context, final ActivityTracker activityTracker, final BatteryMonitor batteryMonitor) {
        super(AdRecord.BASIC, context, activityTracker, batteryMonitor);
    }
    
    @Override
    public ReportBuilder collect(final ReportBuilder reportBuilder) {
        // All further fields are added to the builder that the base collector returns, not
        // necessarily the one passed in.
        final ReportBuilder reportBuilder2 = super.collect(reportBuilder);
        final DeviceInfo jsonProvider = DeviceInfo.create(this.context);
        jsonProvider.setDeviceId(CacheManager.getPrimaryStore().getValue());
        // Both stores feed setDeviceId in turn, so the value from getStore is always written after
        // the primary store's value.
        jsonProvider.setDeviceId(CacheManager.getStore().getValue());
        jsonProvider.setUserId(getUserId());
        reportBuilder2.addJsonProvider(jsonProvider);
        reportBuilder2.put(StringDecoder.decode(new byte[]{}, 169), MemoryInfoCollector.getProcessName(this.context));
        ConfigUtils.attachReportParams(reportBuilder2, jsonProvider, this.scene);
        return reportBuilder2;
    }
}
