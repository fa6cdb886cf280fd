/*
 * Builds one animator that moves a view's alpha between two configured percentages, scaled to the
 * 0–1 range. It passes the animator through the base class's shared delay, repeat, interpolator
 * and visibility setup. The view's alpha is set to the start value when the animator is built, so
 * the view shows that value before playback begins.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.text.strings.internal.StringDecoder;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class AlphaAnimation2 extends BaseAnimation {

    public AlphaAnimation2(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Config alpha values are percentages, so a start of 40 becomes 0.4f and an end of 100
        // becomes 1.0f.
        float startAlpha = config.getStartAlpha() / 100.f;
        float endAlpha = config.getEndAlpha() / 100.f;

        // When the timing type equals this decoded string and there is no positive start delay,
        // start and end are swapped, so a 0-to-100 configuration plays from 1.0 down to 0.0.
        if (com.app.strings.codec.StringRequest.decode(new byte[]{}, 59).equals(config.getTimingType()) && config.getStartDelay() <= 0) {
            float tmp = endAlpha;
            endAlpha = startAlpha;
            startAlpha = tmp;
        }
        view.setAlpha(startAlpha);
        
        // Duration is configured in seconds and converted to milliseconds, so 0.5 becomes 500.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 14), startAlpha, endAlpha)
                .setDuration((int) (config.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(alphaAnim));

        return animators;
    }

}
