// Stand-in for the SDK type com.kwad.sdk.core.download.intent.InstallCallback, which this repository lacks: hears that a downloaded app was installed.
package com.kwad.sdk.core.download.intent;

public class InstallCallback {
    public void onInstalled() {
    }
}
