// Stand-in for the SDK class com.kwad.sdk.core.download.intent.InstallCallback, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.download.intent;

public class InstallCallback {
    public InstallCallback() {
    }
    public void onInstalled() { }
}
