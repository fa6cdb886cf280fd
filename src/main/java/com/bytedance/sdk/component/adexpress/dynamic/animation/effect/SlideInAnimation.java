/*
 * Builds two animators with the same duration: one moves from the view's layout width down to 0,
 * and one moves from 0 to 1, each on a property named by a decoded string. start plays both
 * together, and each gets its own copy of the common delay, repeat and interpolator settings.
 * Before they are built, the view's horizontal translation is set to that width, so the view sits
 * offset by its own width until playback moves it back.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.text.strings.internal.StringDecoder;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class SlideInAnimation extends BaseAnimation {

    public SlideInAnimation(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {

        // 确保视图初始化的时候移出可见范围
        int dx =view.getLayoutParams().width;

        view.setTranslationX(dx);

        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 207), dx, 0)
                .setDuration((int) (config.getDuration() * 1000.0));

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 40), 0, 1)
                .setDuration((int) (config.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        // Both animators go through the same settings, so they share the same delay and repeat
        // behaviour and each shows the view on its first frame.
        animators.add(applyCommonSettings(moveAnim));
        animators.add(applyCommonSettings(fadeAnim ));
        return animators;
    }
}
