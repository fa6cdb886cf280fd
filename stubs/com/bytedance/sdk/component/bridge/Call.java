// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.Call, which this repository lacks: the base of the bridge's named calls.
package com.bytedance.sdk.component.bridge;

public class Call<T0, T1> {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public com.bytedance.sdk.component.bridge.MatchLevel getRequiredLevel() { return null; }
}
