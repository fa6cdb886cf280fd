// Stands in for the ad SDK class com.bytedance.sdk.component.property.PropertyProvider, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.property;

public interface PropertyProvider {
    boolean getBoolean(String p0);
    int getInt(String p0);
    long getLong(String p0);
    default String getProperty(String p0) { return null; }
    String getString(String p0);
    void setString(String p0, String p1);
}
