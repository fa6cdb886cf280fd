// Stand-in for the SDK class com.kwad.sdk.core.config.item.FloatConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class FloatConfigItem {
    public FloatConfigItem() {
    }
    public FloatConfigItem(java.lang.String p0, float p1) {
    }
}
