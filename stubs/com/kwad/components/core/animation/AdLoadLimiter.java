// Stand-in for the SDK class com.kwad.components.core.animation.AdLoadLimiter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.animation;

public class AdLoadLimiter {
    public AdLoadLimiter() {
    }
    public static android.widget.TextView getInstance() { return null; }
}
