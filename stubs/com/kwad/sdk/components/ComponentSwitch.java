// Stand-in for the SDK class com.kwad.sdk.components.ComponentSwitch, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.components;

public class ComponentSwitch {
    public ComponentSwitch() {
    }
    public static boolean isDisabled(java.lang.String p0) { return false; }
}
