/*
 * Builds one animator that moves the view's property named by the decoded string from 0 to 360
 * over the configured duration, with the base class's common settings. With the RESTART repeat
 * mode, each repeat starts again from 0.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class RotateAnimation extends BaseAnimation {

    public RotateAnimation(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Duration is converted from seconds to milliseconds, so 2 seconds becomes 2000.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view,  com.app.strings.codec.StringRequest.decode(new byte[]{}, 198), 0, 360)
                .setDuration((int) (config.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(fadeAnim));

        return animators;
    }

}
