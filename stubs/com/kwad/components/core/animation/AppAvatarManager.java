// Stand-in for the SDK class com.kwad.components.core.animation.AppAvatarManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.animation;

public class AppAvatarManager {
    public AppAvatarManager() {
    }
    public static android.widget.TextView getInstance() { return null; }
}
