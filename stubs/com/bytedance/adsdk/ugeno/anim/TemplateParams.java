// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.TemplateParams, which this repository lacks: a template's data source that keeps the context and extras it is given.
package com.bytedance.adsdk.ugeno.anim;

import android.content.Context;

import java.util.Map;

public class TemplateParams extends DataSource {
    private Context context;

    public void setContext(Context context) { this.context = context; }

    public Context getContext() { return context; }

    public void setExtras(Map<String, Object> extras) { setExtraMap(extras); }
}
