// Stand-in for the SDK class com.kwad.sdk.core.config.item.strings.ConfigItemString, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item.strings;

public class ConfigItemString implements com.kwad.sdk.core.JsonModel {
    public java.lang.String key;
    public java.lang.String value;
    public ConfigItemString() {
    }
}
