// Stand-in for the SDK class com.kwad.sdk.core.config.item.StringConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class StringConfigItem {
    public StringConfigItem() {
    }
    public StringConfigItem(java.lang.String p0, java.lang.String p1) {
    }
    public void getDefaultValue() { }
}
