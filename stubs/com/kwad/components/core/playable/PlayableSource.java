// Stand-in for the SDK class com.kwad.components.core.playable.PlayableSource, which this repository lacks: only the members its callers use.
package com.kwad.components.core.playable;

public class PlayableSource {
    public static Object ACTIONBAR_CLICK;
    public static Object PENDANT_AUTO;
    public static Object PENDANT_CLICK_AUTO;
    public static Object PENDANT_CLICK_NOT_AUTO;
    public PlayableSource() {
    }
}
