// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class AidlManager {
    public static com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlManager getInstance(android.content.Context p0) { return null; }
    public android.os.IBinder getBinder(int p0) { return null; }
    public android.os.IBinder queryBinder(int p0) { return null; }
}
