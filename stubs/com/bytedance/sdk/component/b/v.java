// Stands in for the ad SDK class com.bytedance.sdk.component.b.v (a named task), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.b;

public abstract class v implements Runnable {
    private final String name;

    public v(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
