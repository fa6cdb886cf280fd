// Stand-in for the SDK class com.kwad.sdk.core.config.item.strings.ConfigItemString, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item.strings;

public class ConfigItemString implements com.kwad.sdk.core.JsonModel {
    public java.lang.StringBuilder key;
    public java.lang.StringBuilder value;
    public ConfigItemString() {
    }
}
