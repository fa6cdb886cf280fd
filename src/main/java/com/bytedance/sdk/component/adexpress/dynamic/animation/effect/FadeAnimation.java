/*
 * Builds one animator that moves the view's property named by the decoded string from 0 to 1 over
 * the configured duration. It passes the animator through the base class's common settings and
 * tags the view with the config's tag first.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ObjectAnimatorBinding")
public class FadeAnimation extends BaseAnimation {

    public FadeAnimation(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }


    @Override
    public List<ObjectAnimator> createAnimators() {
        // Stores the config's tag on the view, boxed as an Integer under a fixed resource-style
        // key, before any animator is built.
        view.setTag(2097610709, Integer.valueOf(config.getTag()));
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view,  com.app.strings.codec.StringRequest.decode(new byte[]{}, 216), 0, 1)
                .setDuration((int) (config.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(fadeAnim));
        return animators;
    }

}
