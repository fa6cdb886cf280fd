/*
 * Builds one animator whose target value is the configured distance, converted from dp to pixels
 * and negated, and chooses among four variants by the config's style string. Three variants use a
 * bounce interpolator over the full duration and differ only in whether the view's Y translation
 * is reset to 0 when the animator ends. The fourth runs linearly for half the duration and
 * reverses on each repeat. Every variant goes through applyCommonSettings and is returned in a
 * one-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;
import com.text.codec.core.TextDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹性平移动画实现类
 *
 * 实现一个弹性效果的平移动画，类似弹跳效果
 *
 */
public class BounceTranslateAnimator extends BaseAnimation {

    public BounceTranslateAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * 创建动画
     *
     * @return 单层动画列表
     */
    @Override
    public List<ObjectAnimator> createAnimators() {
        List<ObjectAnimator> animators = new ArrayList<>();

        // 根据动画样式选择实现
        String style = config.getStyle();
        // getStyle() must be non-null here, since equals is called on it. Any style other than the
        // three decoded strings falls to the default resetting bounce.
        if (style.equals(StringDecoder.decode(new byte[]{}, 48))) {
            addLinearRepeat(animators);
        } else if (style.equals(StringDecoder.decode(new byte[]{}, 71))) {
            addPlainBounce(animators);
        } else if (style.equals(StringDecoder.decode(new byte[]{}, 125))) {
            addResettingBounce(animators);
        } else {
            addDefaultBounce(animators);
        }

        return animators;
    }

    /**
     * 添加线性往返动画，重复次数翻倍以覆盖往返两段
     */
    private void addLinearRepeat(List<ObjectAnimator> animators) {
        // The negated offset makes the animation run toward negative values, e.g. 20dp at density
        // 2 gives -40.
        float offsetY = -DisplayUtil.dpToPxRounded(AdContext.getContext(), config.getDistance());

        // The cast applies to the millisecond product before the integer division, so 1.5 seconds
        // gives 1500 / 2 = 750 ms per leg.
        int single = (int) (config.getDuration() * 1000) / 2;

        ObjectAnimator animator = ObjectAnimator
                .ofFloat(view, StringDecoder.decode(new byte[]{}, 110), 0f, offsetY).setDuration(single);
        animator.setInterpolator(new LinearInterpolator());
        // REVERSE makes every other repeat play back from offsetY to 0, so one out-and-back trip
        // uses two repeats.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Writes the doubled count back into the shared config before applyCommonSettings is
        // called, e.g. 3 becomes 6. Calling this method again on the same config doubles it again.
        config.setRepeatCount(config.getRepeatCount() * 2);

        animators.add(applyCommonSettings(animator));
    }

    /**
     * 添加默认弹跳动画，结束后复位
     */
    private void addDefaultBounce(List<ObjectAnimator> animators) {
        float offsetY = -DisplayUtil.dpToPxRounded(AdContext.getContext(), config.getDistance());

        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 169),
                0f, offsetY
        ).setDuration((int) (config.getDuration() * 1000));

        // 使用弹性插值器
        bounceAnimator.setInterpolator(new BounceInterpolator());
        bounceAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Puts the view back at its rest position once the bounce finishes. A cancelled
                // animator also reaches onAnimationEnd, per the Animator contract.
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animators.add(applyCommonSettings(bounceAnimator));
    }

    /**
     * 添加弹跳动画，结束后不复位
     */
    private void addPlainBounce(List<ObjectAnimator> animators) {
        float offsetY = -DisplayUtil.dpToPxRounded(AdContext.getContext(), config.getDistance());

        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 242),
                0f, offsetY
        ).setDuration((int) (config.getDuration() * 1000));

        // Without an end listener, the view keeps the final animated value after the animator
        // ends.
        bounceAnimator.setInterpolator(new BounceInterpolator());
        animators.add(applyCommonSettings(bounceAnimator));
    }

    /**
     * 添加弹跳动画，结束后复位
     */
    private void addResettingBounce(List<ObjectAnimator> animators) {
        float offsetY = -DisplayUtil.dpToPxRounded(AdContext.getContext(), config.getDistance());

        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(view,  StringDecoder.decode(new byte[]{}, 34),
                0f, offsetY).setDuration((int) (config.getDuration() * 1000));

        bounceAnimator.setInterpolator(new BounceInterpolator());
        bounceAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This is the same reset as in the default variant. The two methods build
                // identical animators apart from the decoded property-name argument.
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animators.add(applyCommonSettings(bounceAnimator));
    }


}
