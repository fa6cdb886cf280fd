/*
 * Builds Android animators for views: a staged shake sequence, height and vertical-translation
 * tweens, a single float-property tween, and a fade that also toggles visibility. None of the
 * factories start their animator, so the caller must call start() on the result. The height
 * helpers share applyHeight, which rewrites the view's existing layout params. Only the fade and
 * height animators add listeners beyond value updates: the fade switches visibility, and the
 * height tween pins the final height.
 */
package com.kwad.components.core.animation;

import app.codec.text.strings.internal.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

public final class ViewAnimations {

    /**
     * 振动动画
     * 先保持 300ms，再在 amp 与 -amp 之间往返，最后回到 0
     */
    public static Animator createShakeAnimator(
            View view,
            @Nullable Interpolator interpolator,
            long duration,
            float amp
    ) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (interpolator == null) {
            // Used only when the caller passes no curve, and it is applied only to the first and
            // third swings. The hold, rise, second swing and settle keep the animator's default
            // interpolator.
            interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1);
        }
        // The set plays its children one after another, so holding this property at 1 for 300 ms
        // acts as a delay before the motion starts.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 149),
                new float[]{1.f, 1.f});
        holdAnimator.setDuration(300);
        ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(view,
                com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 60),
                new float[]{0.f, amp}).setDuration(duration);

        // The swings last 2×duration because each covers twice the distance of the rise or settle
        // (2·amp against amp).
        ObjectAnimator swingAnimator1 = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 208),
                new float[]{amp, -amp}).setDuration(duration * 2);
        swingAnimator1.setInterpolator(interpolator);

        ObjectAnimator swingAnimator2 = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 165),
                new float[]{-amp, amp}).setDuration(duration * 2);
        ObjectAnimator swingAnimator3 = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 212),
                new float[]{amp, -amp}).setDuration(duration * 2);
        swingAnimator3.setInterpolator(interpolator);
        ObjectAnimator settleAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 68),
                new float[]{-amp, 0.f}).setDuration(duration);

        // Each step starts from the previous step's end value (0→amp, amp→-amp, -amp→amp,
        // amp→-amp, -amp→0). For duration=50 the total is 300+50+100+100+100+50 = 700 ms.
        animatorSet.playSequentially(holdAnimator, riseAnimator, swingAnimator1,
                swingAnimator2, swingAnimator3, settleAnimator);
        return animatorSet;
    }

    /**
     * Applies the starting height at once, even before the animator is started, and then tweens
     * layoutParams.height in whole pixels.
     */
    public static ValueAnimator animateHeight(View view, int fromHeight, int toHeight) {
        // The view must already have layout params, since applyHeight writes into them and throws
        // NullPointerException on null.
        applyHeight(view, fromHeight);
        final ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setHeight(view, value);
            }
        });
        // Both cancel and end force toHeight, so a cancelled tween still leaves the view at its
        // target size. Because Android also delivers onAnimationEnd after onAnimationCancel,
        // setHeight then runs twice.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                setHeight(view, toHeight);
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                setHeight(view, toHeight);
            }
        });
        return animator;
    }

    public static ValueAnimator animateTranslationY(final View view, int fromYDelta, int toYDelta) {
        // The static ofInt is called with no target, so the result acts as a plain ValueAnimator
        // with default duration and interpolator; the listener copies each value into
        // translationY.
        ValueAnimator animator = ObjectAnimator.ofInt(fromYDelta, toYDelta);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                view.setTranslationY(animatedValue);
            }
        });
        return animator;
    }

    /**
     * 创建属性动画，时长 300ms
     * 传入的插值器不使用，固定使用缓出曲线
     */
    public static Animator createPropertyAnimator(
            View view,
            @Nullable Interpolator interpolator,
            float start,
            float end
    ) {
        // A null view yields null, so callers must check the result before starting it.
        if (view == null) {
            return null;
        }
        interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1);
        ObjectAnimator propertyAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, 116),
                new float[]{start, end});
        propertyAnimator.setDuration(300);
        propertyAnimator.setInterpolator(interpolator);
        return propertyAnimator;
    }

    /**
     * 不透明度渐变动画函数
     *
     * @param view View对象 需要设置alpha
     * @param show 是否显示
     * @return ValueAnimator
     */
    public static ValueAnimator animateFade(final View view, final boolean show) {
        // show=true runs alpha 0→1, and show=false runs alpha 1→0.
        final float begin = show ? 0.0F : 1.0F;
        final float end = show ? 1.0F : 0.0F;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(begin, end);
        valueAnimator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0, 0.6f, 1));
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // When showing, alpha is set to 0 before the view becomes VISIBLE, so a GONE view
                // fades in instead of flashing at full opacity.
                if (show) {
                    view.setAlpha(0.0F);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When hiding, the view becomes GONE only after the fade finishes. When showing,
                // the view is left VISIBLE at the last animated alpha.
                if (!show) {
                    view.setAlpha(0.0F);
                    view.setVisibility(View.GONE);
                }
            }
        });
        return valueAnimator;
    }

    /**
     * Mutates the view's current LayoutParams in place and passes them back through
     * setLayoutParams so the new height takes effect.
     */
    private static void applyHeight(View view, int newHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = newHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Public entry used by the height animator's listeners; it only delegates to applyHeight.
     */
    public static void setHeight(View view, int newHeight) {
        applyHeight(view, newHeight);
    }
}
