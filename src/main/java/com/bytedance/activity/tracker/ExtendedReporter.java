/*
 * Builds the extended report variant for AdRecord.EXTENDED. On top of the BaseCollector fields, it
 * adds a fixed integer and a fixed string under runtime-decoded keys, plus app information through
 * addAppInfo. It also attaches the same kind of DeviceInfo provider the basic variant uses, with
 * device and user IDs, and then applies the ConfigUtils report parameters for the scene.
 */
package com.bytedance.activity.tracker;

import app.codec.text.strings.runtime.StringDecoder;

import android.content.Context;

import com.bytedance.cache.AdRecord;
import com.bytedance.cache.CacheManager;
import com.bytedance.vf.report.DeviceInfo;
import com.bytedance.vf.report.ReportBuilder;
import com.bytedance.diagnostics.util.ConfigUtils;
import com.shield.text.runtime.StringCodec;

public class ExtendedReporter extends BaseCollector {
    
    public ExtendedReporter(final Context context, final ActivityTracker activityTracker, final BatteryMonitor batteryMonitor) {
        super(AdRecord.EXTENDED, context, activityTracker, batteryMonitor);
    }
    
    @Override
    public ReportBuilder collect(final ReportBuilder reportBuilder) {
        ReportBuilder result = super.collect(reportBuilder);
        
        // Constant values, identical in every report from this collector.
        result.put(StringCodec.decode(new byte[]{}, 130), Integer.valueOf(1));
        result.put(StringCodec.decode(new byte[]{}, 248),
                StringDecoder.decode(new byte[]{},
                29));
        
        addAppInfo(result);
        
        final DeviceInfo jsonProvider = DeviceInfo.create(context);
        
        jsonProvider.setDeviceId(CacheManager.getPrimaryStore().getValue());
        // As in the basic variant, the value from getStore is set after the primary store's value.
        jsonProvider.setDeviceId(CacheManager.getStore().getValue());
        jsonProvider.setUserId(getUserId());
        result.addJsonProvider(jsonProvider);
        
        ConfigUtils.attachReportParams(result, jsonProvider, scene);
        
        return result;
    }
}
