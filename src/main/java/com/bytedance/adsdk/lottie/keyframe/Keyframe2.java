/*
 * Represents one animation keyframe: a start and end value, the frame where it begins and
 * optionally ends, and interpolators for overall or per-axis easing. Frames are converted lazily
 * into progress fractions of the composition's duration and then cached. The numeric forms of the
 * values are cached the same way, so each cast or division usually runs once. Keyframes without a
 * composition span the whole range from 0 to 1.
 */
package com.bytedance.adsdk.lottie.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.codec.StringDecoder;

import com.bytedance.adsdk.lottie.AnimationComposition;
import com.bytedance.component.sdk.annotation.FloatRange;
import com.strings.encoded.table.StringTable;

public class Keyframe2<T> {
    // Sentinel values mark the cached numbers as not yet computed.
    private float startFloatValue = -3987645.8f;
    private float endFloatValue = -3987645.8f;
    private int startIntValue = 784923401;
    private int endIntValue = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float; here it marks the cached progress values as
     * not yet computed.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public PointF inTangent = null;
    public PointF outTangent = null;

    private final AnimationComposition composition;
    public final Interpolator interpolator;
    public final float startFrame;
    /**
     * May be null, in which case the keyframe runs to the end of the composition, at end progress
     * 1.
     */
    public Float endFrame;
    public final T startValue;
    public T endValue;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * A constant keyframe: both values are the same and the frame range is unbounded.
     */
    public Keyframe2(T t) {
        this.composition = null;
        this.startValue = t;
        this.endValue = t;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Used by create to build a keyframe between two values with no composition, so its progress
     * range is always 0 to 1.
     */
    private Keyframe2(T t, T t2) {
        this.composition = null;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe2(AnimationComposition composition, T t, T t2, Interpolator interpolator, float f, Float f2) {
        this.composition = composition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = f;
        this.endFrame = f2;
    }

    public Keyframe2(AnimationComposition composition, T t, T t2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.composition = composition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = interpolator2;
        this.yInterpolator = interpolator3;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * The single interpolator stays null here; only the x and y interpolators are set.
     */
    public Keyframe2(AnimationComposition composition, T t, T t2, Interpolator interpolator, Interpolator interpolator2, float f, Float f2) {
        this.composition = composition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = interpolator2;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * True only when no interpolator of any kind is set, as with the value-only constructors.
     */
    public boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    /**
     * Unboxes startValue once and throws ClassCastException if T is not Integer. A start value
     * that really equals the sentinel is re-read on each call, which still returns the right
     * number.
     */
    public int getStartIntValue() {
        if (this.startIntValue == 784923401) {
            this.startIntValue = ((Integer) this.startValue).intValue();
        }
        return this.startIntValue;
    }

    public float getStartProgress() {
        AnimationComposition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: startFrame 30 in a composition starting at frame 0 with 120 duration frames
            // gives 0.25.
            this.startProgress = (this.startFrame - composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Adds this keyframe's share of the duration to its start progress. With start
                // progress 0.25, startFrame 30, endFrame 60 and 120 frames: 0.25 + 30/120 = 0.5.
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    @Override
    public String toString() {
        // Builds debug text from the values, frames and main interpolator, joined by decoded
        // labels.
        return StringTable.decode(new byte[]{}, 178) + this.startValue + StringTable.decode(new byte[]{}, 43) + this.endValue + StringDecoder.decode(new byte[]{}, 183) + this.startFrame + StringDecoder.decode(new byte[]{}, 153) + this.endFrame + StringTable.decode(new byte[]{}, 75) + this.interpolator + '}';
    }

    /**
     * Uses the same lazy unboxing as the int getters, so T must be Float.
     */
    public float getEndFloatValue() {
        if (this.endFloatValue == -3987645.8f) {
            this.endFloatValue = ((Float) this.endValue).floatValue();
        }
        return this.endFloatValue;
    }

    public int getEndIntValue() {
        if (this.endIntValue == 784923401) {
            this.endIntValue = ((Integer) this.endValue).intValue();
        }
        return this.endIntValue;
    }

    /**
     * The new keyframe carries only the given values, not this keyframe's frames or interpolators.
     */
    public Keyframe2<T> create(T t, T t2) {
        return new Keyframe2<>(t, t2);
    }

    public float getStartFloatValue() {
        if (this.startFloatValue == -3987645.8f) {
            this.startFloatValue = ((Float) this.startValue).floatValue();
        }
        return this.startFloatValue;
    }

    /**
     * The range is half-open. A keyframe spanning 0.25 to 0.5 contains 0.25 but not 0.5, so
     * adjacent keyframes that share a boundary do not both match it.
     */
    public boolean containsProgress(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return f >= getStartProgress() && f < getEndProgress();
    }
}
