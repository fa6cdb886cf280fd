// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.ReportCallback, which this repository lacks: handed a dynamic view's report.
package com.bytedance.sdk.component.adexpress.countdown;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.ReportParams;

public interface ReportCallback {
    void report(View view, int type, ReportParams params);
}
