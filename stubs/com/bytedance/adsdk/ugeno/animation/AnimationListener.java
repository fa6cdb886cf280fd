// Stand-in for the bundled ad SDK interface com.bytedance.adsdk.ugeno.animation.AnimationListener, which this repository lacks: the animation callbacks its implementers override (each version names its own pair).
package com.bytedance.adsdk.ugeno.animation;

public interface AnimationListener {
    default void onAnimationEnd() {  }
    default void onAnimationStart() {  }
    default void onComplete() {  }
    default void onStart() {  }
}
