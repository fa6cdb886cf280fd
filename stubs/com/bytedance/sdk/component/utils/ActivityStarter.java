// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ActivityStarter, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ActivityStarter {
    public static void startActivity(android.content.Context p0, android.content.Intent p1, boolean p2) { }
}
