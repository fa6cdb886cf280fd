// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.EventStore, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;
import org.json.JSONObject;
import android.content.Context;

public interface EventStore {
    default String getStoreName() { return null; }
    default String getCount(String a0) { return null; }
    default void recordEvent(String a0, String a1) { }
    default Object getInt(String a0, int a1) { return null; }
    default JSONObject buildRequestJson(Context p0) { return null; }
    default String getConfigName() { return null; }
    default String getString(String p0) { return null; }
    default boolean isEnabled() { return false; }
    default void onResult(int p0, EventData p1) { }
    default void putString(String p0, String p1) { }
    default void sendRequest(Object p0) { }
}
