// Stand-in for the SDK class com.kwad.library.solder.api.SolderApi, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.api;

public class SolderApi {
    public SolderApi() {
    }
    public static void loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.policy.DownloadPolicy p1, Object p2) { }
}
