// Stand-in for the SDK class com.kwad.sdk.core.config.item.IntPairConfigItem, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class IntPairConfigItem {
    public IntPairConfigItem() {
    }
    public static class ItemConfig {
        public int primaryValue;
        public int secondaryValue;
        public ItemConfig() {
        }
    }
}
