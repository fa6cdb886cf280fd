// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.core.report2.settings.ReportSettings, which this repository does not hold: takes the stats events that report2.EventReporter builds; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2.settings;

import com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider;

public interface ReportSettings {
    void submit(EventBodyProvider provider, String tag, boolean highPriority);
}
