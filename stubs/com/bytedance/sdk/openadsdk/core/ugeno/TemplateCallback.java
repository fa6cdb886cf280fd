// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback, which this repository lacks: handed a loaded template's text.
package com.bytedance.sdk.openadsdk.core.ugeno;

public interface TemplateCallback {
    void onLoaded(String template);
}
