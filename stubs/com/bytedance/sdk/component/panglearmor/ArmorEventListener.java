// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ArmorEventListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public interface ArmorEventListener {
    default void onError(long p0, boolean p1) { }
    default void onEvent(String p0, org.json.JSONObject p1) { }
}
