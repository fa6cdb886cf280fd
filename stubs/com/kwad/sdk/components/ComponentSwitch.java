// Stand-in for the SDK class com.kwad.sdk.components.ComponentSwitch, which this repository lacks: tells whether a component is switched off (none is).
package com.kwad.sdk.components;

public class ComponentSwitch {
    public static boolean isDisabled(String componentName) {
        return false;
    }
}
