// Stand-in for the bundled ad SDK class com.bytedance.embedapplog.identity.IdentityInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.embedapplog.identity;

public class IdentityInfo {
    public String id;
    public long versionCode;
    public boolean enabled;
    public IdentityInfo() { }
    public IdentityInfo(String p0, boolean p1, int p2) { }
}
