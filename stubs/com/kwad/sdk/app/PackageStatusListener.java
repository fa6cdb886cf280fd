// Stand-in for the SDK type com.kwad.sdk.app.PackageStatusListener, which this repository lacks: hears that an app was installed or removed.
package com.kwad.sdk.app;

public interface PackageStatusListener {
    void onPackageInstalled(String packageName);

    void onPackageRemoved(String packageName);
}
