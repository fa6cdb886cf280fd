/*
 * Runs the shared lifecycle for view animation effects. The constructor stores the view and config
 * and then calls the subclass's createAnimators, so that method runs before the subclass
 * constructor body and can rely only on view and config. applyCommonSettings gives each animator
 * its delay, repeat count and mode, interpolator and a one-shot visibility listener. start plays
 * every animator and, when a repeat interval is set, pauses it on each repeat and schedules a
 * ResumeTask. The pending futures are kept in one set so cancel can stop both the animators and
 * any resumes not yet run.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.text.strings.internal.StringDecoder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.core.config.AdConfigManager;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationTarget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.utils.TaskScheduler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BaseAnimation implements AnimationTarget {
    public AnimationConfig config;
    public View view;
    public List<ObjectAnimator> animators;
    /**
     * Scheduled resumes not yet run: added on each repeat, removed by ResumeTask once it posts its
     * resume, and all cancelled by cancel.
     */
    private Set<ScheduledFuture<?>> futures;

    public BaseAnimation(View view, AnimationConfig animationConfig) {
        this.view = view;
        this.config = animationConfig;
        futures = new HashSet<>();
        // Called while the subclass is still being constructed, so fields the subclass sets in its
        // own constructor or initialisers are not yet assigned here.
        animators = createAnimators();
    }

    public abstract List<ObjectAnimator> createAnimators();

    public void start() {
        // A null list means there is nothing to play or cancel, and cancel uses the same guard.
        if (animators == null) {
            return;
        }

        for (ObjectAnimator animator : animators) {
            animator.start();

            // The repeat listener is added only for a positive interval; with 0 or less, repeats
            // follow each other with no pause.
            if (config.getRepeatInterval() > 0) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // pause between repeats and resume after the configured interval
                        animator.pause();
                        ResumeTask task = new ResumeTask(animator);
                        ScheduledFuture<?> future = TaskScheduler.schedule(task,
                                (long) (config.getRepeatInterval() * 1000.0), TimeUnit.MILLISECONDS);
                        // The future exists only once schedule returns, so it is handed to the
                        // task afterwards, letting the task remove its own entry from the set.
                        task.setFuture(future);
                        getFutures(BaseAnimation.this).add(future);
                    }
                });
            }
        }
    }

    @Override
    public void cancel() {
        if (animators == null) {
            return;
        }

        for (ObjectAnimator animator : animators) {
            animator.cancel();
            // This also removes the visibility listener from applyCommonSettings if it has not
            // fired yet.
            animator.removeAllUpdateListeners();
        }
        for (ScheduledFuture<?> future : futures) {
            // Interrupting pending resumes stops a cancelled animator from being resumed later by
            // a scheduled task.
            future.cancel(true);
        }
    }

    public ObjectAnimator applyCommonSettings(ObjectAnimator animator) {
        // The start delay is configured in seconds and converted to milliseconds.
        animator.setStartDelay((long) (config.getStartDelay() * 1000.0));

        // The config counts total plays, while setRepeatCount counts extra plays, so 3 becomes 2.
        // Zero or a negative count repeats forever.
        if (config.getRepeatCount() > 0) {
            animator.setRepeatCount(config.getRepeatCount() - 1);
        } else {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // If the timing type equals the first decoded string, the repeat mode is left as the
        // animator already has it. Otherwise, two values select REVERSE, playing back and forth,
        // and any other value selects RESTART.
        if (!StringDecoder.decode(new byte[]{}, 33).equals(config.getTimingType())) {
            if (StringDecoder.decode(new byte[]{}, 14).equals(config.getTimingType()) || com.app.strings.codec.StringRequest.decode(new byte[]{}, 110).equals(config.getTimingType())) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
        }

        // The first case tests the interpolator type, but the next two test the timing type;
        // linear is used when none of them match.
        if (StringDecoder.decode(new byte[]{}, 17).equals(config.getInterpolatorType())) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (StringDecoder.decode(new byte[]{}, 170).equals(config.getTimingType())) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if (com.app.strings.codec.StringRequest.decode(new byte[]{}, 37).equals(config.getTimingType())) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                // On the first frame with positive play time, which comes after the start delay,
                // the view is made visible, and its parent too if it is a DynamicBaseWidgetImp.
                // All update listeners on this animator are then removed, so this runs once.
                if (valueAnimator.getCurrentPlayTime() > 0) {
                    view.setVisibility(View.VISIBLE);
                    if (view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) view.getParent()).setVisibility(View.VISIBLE);
                    }
                    animator.removeAllUpdateListeners();
                }
            }
        });
        return animator;
    }

    /**
     * Returns the live set rather than a copy, so callers' additions and removals change what
     * cancel will cancel.
     */
    public static Set getFutures(BaseAnimation baseAnimation) {
        return baseAnimation.futures;
    }

    /**
     * Resumes one paused animator when its scheduled delay ends.
     */
    public class ResumeTask implements Runnable {
        public ObjectAnimator animator;
        public ScheduledFuture<?> future;

        public ResumeTask(ObjectAnimator animator) {
            this.animator = animator;
        }

        @Override
        public void run() {
            // With no ad context nothing is resumed and the future stays in the set; otherwise
            // resume is posted to the context's main handler instead of being called on the thread
            // running this task.
            if (AdConfigManager.getInstance().getAdContext() != null) {
                AdConfigManager.getInstance().getAdContext().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        animator.resume();
                    }
                });
                if (future != null) {
                    getFutures(BaseAnimation.this).remove(future);
                }
            }
        }

        public void setFuture(ScheduledFuture<?> future) {
            this.future = future;
        }
    }
}
