// Stand-in for the SDK class com.kwad.sdk.context.HookContextHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.context;

public class HookContextHelper {
    public HookContextHelper() {
    }
    public static boolean isHookEnabled() { return false; }
    public static android.content.Context unwrapApplicationContext(android.content.Context p0) { return null; }
    public static android.content.Context unwrapDelegatedContext(android.content.Context p0) { return null; }
    public static void wrapContextIfNeed(android.app.Application p0) { }
}
