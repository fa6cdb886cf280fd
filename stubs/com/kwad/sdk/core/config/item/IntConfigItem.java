// Stand-in for the SDK class com.kwad.sdk.core.config.item.IntConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class IntConfigItem {
    public IntConfigItem() {
    }
    public IntConfigItem(java.lang.String p0, int p1) {
    }
    public int getDefaultValue() { return 0; }
}
