// Stand-in for the SDK class com.kwad.components.core.animation.AnimationManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.animation;

public class AnimationManager {
    public AnimationManager() {
    }
    public static android.widget.TextView getInstance() { return null; }
}
