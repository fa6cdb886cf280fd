// Stands in for the ad SDK class com.bytedance.sdk.component.event.core.UriProvider, which this repository does not hold: the event-log content provider a session reports through by uri.
package com.bytedance.sdk.component.event.core;

import android.net.Uri;

public class UriProvider {
    public String getType(Uri uri) { return null; }
}
