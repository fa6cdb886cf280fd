// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicViewCallback, which this repository lacks: the dynamic view's tracking hooks its implementer overrides.
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import android.view.View;

import com.bytedance.sdk.component.adexpress.countdown.ReportCallback;
import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;

import org.json.JSONObject;

public interface DynamicViewCallback {
    void onAttach(View view);

    void onDetach(View view);

    void setReportCallback(ReportCallback callback);

    void setInteractive(boolean interactive, InteractListener listener);

    void setExtra(JSONObject data);

    void bindView(View view, AdEventParams eventParams);
}
