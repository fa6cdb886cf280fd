// Stand-in for the SDK class com.kwad.sdk.core.config.item.BooleanConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem {
    public BooleanConfigItem() {
    }
    public BooleanConfigItem(java.lang.String p0, boolean p1) {
    }
    public boolean getDefaultValue() { return false; }
}
