// Stand-in for the SDK class com.kwad.sdk.core.activity.ActivityCallback, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.activity;

public class ActivityCallback {
    public ActivityCallback() {
    }
    public void onActivityCreated(android.app.Activity p0, android.os.Bundle p1) { }
}
