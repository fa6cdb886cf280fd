/*
 * Builds one animator with five keyframes, 0, +20 dp, 0, −20 dp and 0, converted to pixels, so the
 * property named by the decoded string ends where it began. Delay, repeat and interpolator come
 * from the base class's common settings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation extends BaseAnimation {

    public ShakeAnimation(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Both offsets are 20 dp converted to rounded pixels with the ad context, so at a density
        // of 2 the keyframes are about 0, 40, 0, −40, 0.
        ObjectAnimator shakeX = ObjectAnimator.ofFloat(view, com.app.strings.codec.StringRequest.decode(new byte[]{}, 98),
                        0, DisplayUtil.dpToPxRounded(AdContext.getContext(), 20.0F), 0, -DisplayUtil.dpToPxRounded(AdContext.getContext(), 20.0F), 0)
                .setDuration((int) (config.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(shakeX));

        return animators;
    }
}
