// Stand-in for the SDK class com.kwad.sdk.core.config.item.TipsConfigItem, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class TipsConfigItem {
    public TipsConfigItem() {
    }
}
