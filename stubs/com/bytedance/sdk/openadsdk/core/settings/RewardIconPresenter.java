// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.RewardIconPresenter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class RewardIconPresenter {
    public Object getIcon() { return null; }
    public Object getTitle() { return null; }
    public Object getColor() { return null; }
    public Object getSize() { return null; }
    public Object getWidth() { return null; }
    public Object getHeight() { return null; }
    public Object getAlpha() { return null; }
}
