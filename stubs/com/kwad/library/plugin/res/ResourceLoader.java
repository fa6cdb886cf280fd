// Stand-in for the SDK class com.kwad.library.plugin.res.ResourceLoader, which the first commit lacks: only the members its callers use.
package com.kwad.library.plugin.res;

public class ResourceLoader {
    public ResourceLoader() {
    }
    public static android.content.res.Resources loadResources(android.content.Context p0, android.content.res.Resources p1, java.lang.String p2) { return null; }
}
