// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdTemplate, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdTemplate {
    public float getScale() { return 0f; }
    public int getLayoutType() { return 0; }
    public String getUrl() { return null; }
    public String getName() { return null; }
    public int getDuration() { return 0; }
    public int getFrameRate() { return 0; }
    public int getOrder() { return 0; }
    public int getKind() { return 0; }
    public int getCode() { return 0; }
    public boolean isComplete() { return false; }
    public String getText() { return null; }
    public int getSize() { return 0; }
    public static class Section { public String getValue() { return null; } }
    public static class Item { public String getCode() { return null; } }
    public Section getSection() { return null; }
    public Item getItem() { return null; }
    public Section getImage() { return null; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public float getRatio() { return 0f; }
}
