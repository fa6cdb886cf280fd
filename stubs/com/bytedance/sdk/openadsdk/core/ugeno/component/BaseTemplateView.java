// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.BaseTemplateView, which this repository lacks: the base of a template card, holding its ad, its template loader and its ids.
package com.bytedance.sdk.openadsdk.core.ugeno.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.core.multipro.model.StateInfo;
import com.bytedance.sdk.openadsdk.core.report.AdTimingReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import org.json.JSONObject;

/**
 * Keeps the constructor's arguments and builds its own UgenoTemplateLoader from the activity,
 * reporter, tag and template id; onDetach does nothing here.
 */
public abstract class BaseTemplateView {
    protected final Activity activity;
    protected final ViewGroup parent;
    protected final UgenoTemplateLoader container;
    protected final AdModel adModel;
    protected final String tag;
    protected final int templateId;
    protected final StateInfo stateInfo;

    public BaseTemplateView(Activity activity, ViewGroup parent, AdTimingReporter statsSink, AdModel adModel, String tag, int templateId, StateInfo stateInfo) {
        this.activity = activity;
        this.parent = parent;
        this.adModel = adModel;
        this.tag = tag;
        this.templateId = templateId;
        this.stateInfo = stateInfo;
        this.container = new UgenoTemplateLoader(activity, statsSink, tag, templateId);
    }

    public void onDetach() { }

    public abstract void onTemplateReady(JSONObject json);

    public abstract void bindView(BaseWidget<View> rootWidget);
}
