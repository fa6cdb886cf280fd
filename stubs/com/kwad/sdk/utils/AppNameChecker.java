// Stand-in for the SDK class com.kwad.sdk.utils.AppNameChecker, which this repository lacks: whether an app's label is read too
// (the SDK's server config isn't here, so it always is).
package com.kwad.sdk.utils;

public class AppNameChecker {
    public static boolean shouldLoadAppName(android.content.Context context, String packageName) {
        return true;
    }
}
