/*
 * Drives a looping swap animation between two buttons inside an install container found under the
 * given root view. start() reads the container's size and, on the first call with non-zero width
 * and height, builds one sequential AnimatorSet: fade the start button, grow the action button,
 * hold, fade the action button, grow the start button. An end listener reposts the set after 1600
 * ms, reusing one shared Runnable, until cancel() or markCancelled() sets the cancelled flag.
 * cancel() also removes that listener and the posted Runnable, so a later start() plays the set
 * once without repeating.
 */
package com.kwad.components.ad.installbar;

import app.codec.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.alvotec.text.TextDecoder;
import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ExceptionUtils;

/**
 * 大号ActionBar 样式动画
 */
public final class InstallBarAnimator {

    /**
     * Null until start() first sees a non-zero container size; built once, so later starts reuse
     * the width and height captured then.
     */
    @Nullable
    private Animator animator;

    private View rootView;
    private Button installActionButton;
    private Button installStartButton;
    private View installContainer;
    /**
     * Restart task created lazily by the end listener and reused for every cycle; cancel() removes
     * it from the poster and clears it.
     */
    private Runnable pendingRunnable;
    /**
     * Checked by the end listener to stop rescheduling; start() clears it only after the animator
     * has been started.
     */
    private boolean cancelled = false;

    public InstallBarAnimator(View rootView) {
        this.rootView = rootView;
        initView();
    }

    /**
     * 属性值从 1 到 0 的动画
     *
     * @param target   目标
     * @param duration 动画时长
     * @return 动画
     */
    private static Animator createExitAnimator(View target, long duration) {
        // Animates a float property, named by a decoded string, from 1 to 0 over the given
        // duration with an ease-out curve.
        Animator animator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 180), 1f, 0f);
        animator.setDuration(duration);
        animator.setInterpolator(PathInterpolatorCompat.create(0, 0, 0.58f, 1));
        return animator;
    }

    /**
     * 创建 value 从 0 到指定数值的动画
     *
     * @param target   目标
     * @param from     目标宽度
     * @param to       目标高度
     * @param duration 动画时长
     * @return 动画
     */
    private static Animator createSizeAnimator(View target, final float from, final float to, long duration) {
        // from is the container width and to its height, so ratio keeps the aspect: with 300 by
        // 100, ratio is 3.
        final float ratio = from / to;

        // Animates height from 0 to the container height; width and text size follow it in each
        // update.
        ValueAnimator animator = ValueAnimator.ofFloat(0, to);
        animator.setDuration(duration);
        animator.setInterpolator(PathInterpolatorCompat.create(0, 0, 0.58f, 1));

        final float textSize = target.getResources()
                .getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float size = (float) animation.getAnimatedValue();
                float width = ratio * size;
                if (to != 0) {
                    // Text grows in step with height: at size 50 of 100 the text is half the
                    // dimension resource; when to is 0 the text size is left alone.
                    float newTextSize = size / to * textSize;
                    if (target instanceof TextView) {
                        ((TextView) target).setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                if (layoutParams != null) {
                    // Width is ratio times height, so at size 50 with ratio 3 the view is 150 by
                    // 50.
                    layoutParams.height = (int) size;
                    layoutParams.width = (int) width;
                    target.setLayoutParams(layoutParams);
                }
            }
        });
        return animator;
    }

    private void initView() {
        installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        installStartButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    /**
     * 开始动画
     */
    public final void start() {

        Logger.d(StringDecoder.decode(new byte[]{}, 173), TextDecoder.decode(new byte[]{}, 150));
        // Size is read at call time, so calling before layout gives 0 and returns without building
        // anything.
        int height = installContainer.getHeight();
        int width = installContainer.getWidth();
        // 宽高为 0 时不启动动画
        if (height == 0 || width == 0) {
            return;
        }
        if (animator == null) {
            // Each phase takes 200 ms except the 1600 ms hold, so one cycle lasts 2400 ms.
            animator = createAnimatorSet(
                    installStartButton,
                    installActionButton,
                    width,
                    height,
                    1600,
                    200);
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // Once cancelled, the set is not reposted, so the loop stops after the current
                    // cycle.
                    if (isCancelled(InstallBarAnimator.this)) {
                        return;
                    }
                    if (getPendingRunnable(InstallBarAnimator.this) == null) {
                        setPendingRunnable(InstallBarAnimator.this, new Runnable() {
                            public void run() {
                                animation.start();
                            }
                        });
                    }
                    // The same Runnable is posted after every cycle, giving a 1600 ms pause before
                    // the set starts again.
                    ExceptionUtils.postDelayed(getPendingRunnable(InstallBarAnimator.this), null, 1600);
                }
            });
        }
        Logger.d(StringDecoder.decode(new byte[]{}, 76), TextDecoder.decode(new byte[]{}, 67) + animator.isStarted());
        // Skips start() on a set that is already running, so repeated calls do not restart it
        // mid-cycle.
        if (!animator.isStarted()) {
            Logger.d(StringDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 13));
            animator.start();
        }
        cancelled = false;
    }

    /**
     * 释放动画
     * 移除 runnable 并取消 animator
     */
    public final void release() {
        cancel();
    }

    /**
     * 清理动画
     */
    public final void cancel() {
        // removeAllListeners also drops the restart listener, and start() will not add it again
        // because the animator stays non-null.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            cancelled = true;
        }
        if (pendingRunnable != null) {
            ExceptionUtils.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    /**
     * Only sets the flag: the current cycle finishes and is not reposted, and no posted Runnable
     * is removed.
     */
    public final void markCancelled() {
        cancelled = true;
    }

    private static Animator createAnimatorSet(
            final View startView,
            final View actionView,
            final int width,
            final int height,
            final long duration,
            final long fadeTime) {
        // start按钮 1 -> 0
        Animator startExitAnimator = createExitAnimator(startView, fadeTime);

        // 缩放动画 actionbar按钮 0 -> width || height
        Animator enlargeAnimator1 = createSizeAnimator(actionView, width, height, fadeTime);
        // After the action button has grown, the faded start button gets alpha 1 and a zero size,
        // so it is hidden and the last phase grows it from nothing.
        enlargeAnimator1.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startView.setAlpha(1);
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });

        // 持续动画 1 -> 1
        Animator holdAnimator = ObjectAnimator.ofFloat(actionView, TextDecoder.decode(new byte[]{}, 244), 1, 1);
        // A 1 to 1 animation changes nothing visible; it only keeps the action button shown for
        // duration before the next phase.
        holdAnimator.setDuration(duration);

        // actionbar按钮 1 -> 0
        Animator actionExitAnimator = createExitAnimator(actionView, fadeTime);

        // 放大动画 start按钮 0 -> width || height
        Animator enlargeAnimator2 = createSizeAnimator(startView, width, height, fadeTime);

        AnimatorSet animatorSet = new AnimatorSet();
        // Order matters: each animator starts when the previous one ends, and the reset done when
        // enlargeAnimator1 ends must happen before enlargeAnimator2 runs.
        animatorSet.playSequentially(
                startExitAnimator,
                enlargeAnimator1,
                holdAnimator,
                actionExitAnimator,
                enlargeAnimator2
        );
        return animatorSet;
    }

    /**
     * Used by the anonymous end listener in start() to store the shared restart Runnable and read
     * it back.
     */
    public static Runnable setPendingRunnable(InstallBarAnimator animator, Runnable runnable) {
        animator.pendingRunnable = runnable;
        return runnable;
    }

    public static Runnable getPendingRunnable(InstallBarAnimator animator) {
        return animator.pendingRunnable;
    }

    public static boolean isCancelled(InstallBarAnimator animator) {
        return animator.cancelled;
    }
}
