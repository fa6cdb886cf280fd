// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.device2.ParamMap, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

import android.net.Uri;
import java.util.Map;

public class ParamMap<T> {
    public com.bytedance.sdk.openadsdk.core.device2.ParamMap add(String p0, Boolean p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.device2.ParamMap add(String p0, Integer p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.device2.ParamMap add(String p0, String p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.device2.ParamMap add(String p0, Uri p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.device2.ParamMap add(String p0, boolean p1) { return null; }
    public Object put(String p0, Boolean p1) { return null; }
    public void put(String p0, Object p1) { }
    public Object put(String p0, String p1) { return null; }
    public Object put(String p0, int p1) { return null; }
    public void remove(String p0) { }
    public ParamMap with(String p0, Boolean p1) { return null; }
    public ParamMap with(String p0, Object p1) { return null; }
    public ParamMap with(String p0, String p1) { return null; }
    public ParamMap with(String p0, int p1) { return null; }
    public ParamMap withAll(Map p0) { return null; }
}
