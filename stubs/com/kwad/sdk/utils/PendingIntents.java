// Stand-in for the SDK class com.kwad.sdk.utils.PendingIntents, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class PendingIntents {
    public PendingIntents() {
    }
    public static android.app.PendingIntent forApkFile(android.content.Context p0, java.io.File p1, java.lang.Object p2, boolean p3) { return null; }
    public static Object forBroadcast(android.content.Context p0, int p1, android.content.Intent p2) { return null; }
    public static android.widget.RemoteViews forPackage(android.content.Context p0, java.lang.String p1, java.lang.Object p2) { return null; }
}
