// Stand-in for the SDK class com.kwad.sdk.core.config.item.JsonConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class JsonConfigItem {
    public JsonConfigItem() {
    }
    public void getDefaultValue() { }
}
