/*
 * Builds and runs property animations on one View from an AnimationConfig, and draws a ripple
 * circle for it. start turns each child AnimationItem into an ObjectAnimator: the item's type
 * picks the property name, value kind, evaluator and pivot, and its other fields set duration,
 * delay, repeat and interpolator. Settings at config level can override per-item ones. All the
 * animators go into one AnimatorSet, which runs them one after another or together. rippleColor is
 * set during start, and centerX and centerY are set by setCenter; drawRipple needs both before it
 * paints anything, and cancel stops the shared set.
 */
package com.bytedance.adsdk.ugeno.anim;

import app.codec.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.adsdk.ugeno.util.ColorParser;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    /**
     * Created once in the constructor and reused, so calling start again adds animators to the
     * same set.
     */
    private AnimatorSet animatorSet;
    private View view;
    private AnimationConfig animConfig;
    public Paint ripplePaint;
    private int centerX;
    private int centerY;

    private String rippleColor;

    public ViewAnimator(View view, AnimationConfig animeConfig) {
        this.view = view;
        this.animConfig = animeConfig;
        this.animatorSet = new AnimatorSet();
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
    }

    public static View getView(ViewAnimator viewAnimator) {
        return viewAnimator.view;
    }

    public void cancel() {
        if (animatorSet != null) animatorSet.cancel();
    }

    /**
     * Does nothing when the config has no children; null items are skipped.
     */
    public void start() {
        ArrayList<Animator> animatorList = new ArrayList<>();
        List<AnimationConfig.AnimationItem> childAnimConfigList = animConfig.getChildren();
        if (childAnimConfigList == null || childAnimConfigList.size() <= 0) return;

        for (AnimationConfig.AnimationItem item : childAnimConfigList) {
            if (null == item) continue;
            ObjectAnimator objectAnimator = new ObjectAnimator();
            // The item's getId value is used as the duration in milliseconds, and getOrder as the
            // start delay.
            objectAnimator.setDuration(item.getId());

            // Two type names are mapped to other property names; any other type is used directly
            // as the property name that ObjectAnimator looks up on the view.
            if (TextUtils.equals(item.getType(), StringDecoder.decode(new byte[]{}, 22))) {
                objectAnimator.setPropertyName(com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 5));
            } else if (TextUtils.equals(item.getType(), StringDecoder.decode(new byte[]{}, 59))) {
                objectAnimator.setPropertyName(com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 1));
            } else {
                objectAnimator.setPropertyName(item.getType());
            }
            objectAnimator.setStartDelay(item.getOrder());
            objectAnimator.setTarget(view);

            // One type animates int values; the rest animate floats, from getWidth as the start
            // value to getHeight as the end value.
            if (TextUtils.equals(item.getType(), StringDecoder.decode(new byte[]{}, 197))) {
                objectAnimator.setIntValues((int) item.getWidth(), (int) item.getHeight());
            } else {
                objectAnimator.setFloatValues(item.getWidth(), item.getHeight());
            }

            // A nonzero ratio on the config sets the same repeat count for every item; when it is
            // zero, each item's own weight is used.
            int repeatCount = (int) animConfig.getRatio();
            if (repeatCount != 0) {
                objectAnimator.setRepeatCount(repeatCount);
            } else {
                objectAnimator.setRepeatCount((int) item.getWeight());
            }

            // For this type the values are colors, so ArgbEvaluator blends each channel instead of
            // the whole int.
            if (TextUtils.equals(item.getType(), com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 180))) {
                objectAnimator.setEvaluator(new ArgbEvaluator());
            }

            // The config's name takes priority over the item's source when choosing reverse or
            // restart repeat mode.
            String animType = animConfig.getName();
            if (TextUtils.isEmpty(animType)) {
                animType = item.getSource();
            }
            if (TextUtils.equals(animType, com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 232))) {
                objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            }

            // A non-empty padding array replaces the values set above, including int values, and
            // acts as the keyframe list.
            if (item.getPadding() != null && item.getPadding().length > 0) {
                objectAnimator.setFloatValues(item.getPadding());

            }
            if (TextUtils.equals(item.getType(), StringDecoder.decode(new byte[]{}, 227))) {
                // Posted so that it runs after layout, when width and height are known; the pivot
                // becomes the bottom center.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimator.getView(ViewAnimator.this).setPivotX(ViewAnimator.getView(ViewAnimator.this).getWidth() / 2f);
                        ViewAnimator.getView(ViewAnimator.this).setPivotY(ViewAnimator.getView(ViewAnimator.this).getHeight());
                    }
                });
            }

            // Only an item of this type supplies the ripple color; without one, drawRipple draws
            // nothing.
            if (TextUtils.equals(item.getType(), StringDecoder.decode(new byte[]{}, 230))) {
                rippleColor = item.getText();
            }

            // choose the interpolator from the item's easing name
            String easing = item.getColor();
            // An easing that matches none of these names leaves the animator's default
            // interpolator in place.
            if (easing.equals(com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 113))
                    || easing.equals(StringDecoder.decode(new byte[]{}, 28))) {
                objectAnimator.setInterpolator(new LinearInterpolator());
            } else if (easing.equals(StringDecoder.decode(new byte[]{}, 8))) {
                objectAnimator.setInterpolator(new AccelerateInterpolator());
            } else if (easing.equals(StringDecoder.decode(new byte[]{}, 129))) {
                objectAnimator.setInterpolator(new DecelerateInterpolator());
            } else if (easing.equals(com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 11))) {
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            }

            animatorList.add(objectAnimator);
        }
        // A nonzero set duration overrides the duration of every child animator set above.
        if (animConfig.getDuration() != 0) {
            animatorSet.setDuration(animConfig.getDuration());
        }
        animatorSet.setStartDelay(animConfig.getTime());
        // One config type plays the animators in list order; any other type plays them all at
        // once.
        if (TextUtils.equals(animConfig.getType(), com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 188))) {
            animatorSet.playSequentially(animatorList);
        } else {
            animatorSet.playTogether(animatorList);
        }
        animatorSet.start();
    }

    public void drawRipple(Canvas canvas, RippleParams rippleParams) {

        try {
            // Draws only when the ripple value is nonzero and a ripple color was set; the color
            // gets alpha 90 out of 255, and any error while drawing is swallowed.
            if (rippleParams.getRipple() != 0 && !TextUtils.isEmpty(rippleColor)) {
                int color = ColorParser.parseColor(rippleColor);
                ripplePaint.setColor(color);
                ripplePaint.setAlpha(90);
                ((ViewGroup) (view.getParent())).setClipChildren(true);

                // Radius is twice the smaller half-size times the ripple factor; after
                // setCenter(200, 100), centerX is 100 and centerY is 50, so a ripple of 0.5 gives
                // radius 50.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * rippleParams.getRipple(), ripplePaint);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Stores half of each argument as the circle's center, so passing the view's width and height
     * centers the ripple.
     */
    public void setCenter(int center, int centeradius) {
        centerX = (int) (center / 2);
        centerY = (int) (centeradius / 2);

    }
}
