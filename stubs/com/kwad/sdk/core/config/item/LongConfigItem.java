// Stand-in for the SDK class com.kwad.sdk.core.config.item.LongConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class LongConfigItem {
    public LongConfigItem() {
    }
    public long getDefaultValue() { return 0L; }
}
