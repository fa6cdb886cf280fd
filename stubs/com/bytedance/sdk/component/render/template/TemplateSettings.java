// Stand-in for the bundled ad SDK's template render engine settings com.bytedance.sdk.component.render.template.TemplateSettings, which this repository lacks: it keeps the template settings handed to it.
package com.bytedance.sdk.component.render.template;

import org.json.JSONObject;

public class TemplateSettings {
    public static final TemplateSettings INSTANCE = new TemplateSettings();
    private volatile JSONObject settings;

    public void update(JSONObject settings) {
        this.settings = settings;
    }

    public JSONObject get() {
        return settings;
    }
}
