/*
 * Plays a repeating press guide: one image view presses in and returns, while two circle images
 * expand and fade out around it. The constructor inflates the layout and finds the three image
 * views. startGuideAnimation then builds the animators and starts the first press. Listeners chain
 * the cycle: each press end starts both circle bursts and the return, and each return end counts a
 * round and starts another press until five rounds are done. cancelAnimations stops whichever of
 * the four animations exist.
 */
package com.kwad.components.ad.feed.widget;

import app.codec.text.strings.internal.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotec.text.fallback.TextDecoder;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ViewInflateHelper;
import com.kwad.sdk.screen.ViewUtils;

public final class ClickGuideView extends FrameLayout {
    /**
     * Completed press-and-return rounds, compared against five in the return listener; it is set
     * to zero only in the constructor.
     */
    private int count;
    private ImageView handView;
    /**
     * This and the other three animation fields stay null until initAnimators runs from
     * startGuideAnimation.
     */
    private Animator handPressAnimator;
    private Animator handReturnAnimator;
    private ImageView insideCircle;
    private Animation insideCircleAnimation;
    private ImageView outsideCircle;
    private Animation outsideCircleAnimation;

    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Hands null attributes, not the given set, on to the three-argument constructor.
     */
    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
    }

    /**
     * Builds a 200 ms set that fades the view from alpha f to 0 while scaling it from 1 to i
     * divided by 10 dp. For the inner circle, i is 34 dp, which gives a scale of about 3.4.
     */
    private Animation createFadeScaleAnimation(final View view, float f, int i) {
        float dip2px = ViewUtils.dip2px(getContext(), 10.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, 0.0f);
        float f2 = i / dip2px;
        // Pivot type 1 is relative to self, so 0.5 and 0.5 keep the view's centre fixed while it
        // grows.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, f2, 1.0f, f2, 1, 0.5f, 1, 0.5f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(200L);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationEnd(Animation animation) {
                // 4 is INVISIBLE, which hides the circle between bursts; setting 0 at start shows
                // it again.
                view.setVisibility(4);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationStart(Animation animation) {
                view.setVisibility(0);
            }
        });
        return animationSet;
    }

    private Animator createPressAnimator(View view) {
        // All three properties start at 0 and move together over 250 ms: one by -10, and two by
        // -9.5 dp each.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 168), 0.0f, -10.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 143), 0.0f, -ViewUtils.dip2px(getContext(), 9.5f));
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 29), 0.0f, -ViewUtils.dip2px(getContext(), 9.5f));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }

    private Animator createReturnAnimator(View view) {
        // Reverses each of the press values, so the view ends where the press began.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 161), -10.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 22), -ViewUtils.dip2px(getContext(), 9.5f), 0.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 45), -ViewUtils.dip2px(getContext(), 9.5f), 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }

    /**
     * Press end starts the circle bursts and the return; return end either starts the next press
     * or ends the chain.
     */
    private void initAnimators() {
        this.handPressAnimator = createPressAnimator(this.handView);
        this.handReturnAnimator = createReturnAnimator(this.handView);
        this.insideCircleAnimation = createFadeScaleAnimation(this.insideCircle, 0.45f, ViewUtils.dip2px(getContext(), 34.0f));
        this.outsideCircleAnimation = createFadeScaleAnimation(this.outsideCircle, 0.5f, ViewUtils.dip2px(getContext(), 50.0f));
        // The inner and outer bursts and the return all start together, so the circles expand
        // while the view moves back.
        this.handPressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                ClickGuideView.this.insideCircle.startAnimation(ClickGuideView.this.insideCircleAnimation);
                ClickGuideView.this.outsideCircle.startAnimation(ClickGuideView.this.outsideCircleAnimation);
                ClickGuideView.this.handReturnAnimator.start();
            }
        });
        this.handReturnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                // Count starts at 0, so the fifth return end brings it to 5 and no further press
                // starts; that gives five rounds in all.
                ClickGuideView.this.count++;
                // Stop repeating the press cycle after five rounds
                if (ClickGuideView.this.count >= 5) {
                    return;
                }
                ClickGuideView.this.handPressAnimator.start();
            }
        });
    }

    private void initView(Context context) {
        // This must run before initAnimators, because the animators target the three views found
        // here.
        ViewInflateHelper.inflate(context, R.layout.ksad_promote_ad_click, this);
        this.insideCircle = (ImageView) findViewById(R.id.ksad_inside_circle);
        this.outsideCircle = (ImageView) findViewById(R.id.ksad_outside_circle);
        this.handView = (ImageView) findViewById(R.id.ksad_hand);
    }

    /**
     * The null checks cover a call made before startGuideAnimation has built anything.
     */
    public final void cancelAnimations() {
        Animator animator = this.handPressAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.handReturnAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        Animation animation = this.insideCircleAnimation;
        if (animation != null) {
            animation.cancel();
        }
        Animation animation2 = this.outsideCircleAnimation;
        if (animation2 != null) {
            animation2.cancel();
        }
    }

    public final void startGuideAnimation() {
        // New animators are built on every call, and count is not reset, so rounds from earlier
        // runs count toward the limit of five.
        initAnimators();
        this.handPressAnimator.start();
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // The count of rounds starts at zero before the views are inflated.
        this.count = 0;
        initView(context);
    }
}
