// Stand-in for the SDK class com.kwad.sdk.install.cache.OnDismissListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.install.cache;

public class OnDismissListener {
    public OnDismissListener() {
    }
}
