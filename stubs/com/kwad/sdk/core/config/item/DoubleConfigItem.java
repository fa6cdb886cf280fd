// Stand-in for the SDK class com.kwad.sdk.core.config.item.DoubleConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem {
    public DoubleConfigItem() {
    }
    public double getDefaultValue() { return 0d; }
}
