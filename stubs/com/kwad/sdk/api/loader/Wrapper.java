// Stand-in for the SDK class com.kwad.sdk.api.loader.Wrapper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api.loader;

public class Wrapper {
    public Wrapper() {
    }
    public static void onDestroy(android.content.Context p0) { }
    public static android.app.Application wrapContextIfNeed(android.content.Context p0) { return null; }
}
