/*
 * Keeps a width-to-height ratio by replacing one measure spec with an EXACTLY size computed from
 * the other. It then lets FrameLayout measure the children as usual.
 */
package com.telvirix.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mykj.mjqlzs.R;

public class RatioFrameLayout extends FrameLayout {
    /**
     * Set to -1 by the code constructors, which turns the ratio off until setScreenOrientation is
     * called.
     */
    private int screenOrientation;
    /**
     * Width divided by height. A value of 0 leaves both specs untouched.
     */
    private float ratio;

    public float getRatio() {
        return this.ratio;
    }

    // Orientation 0 derives the width from the height, 1 derives the height from the width.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int orientation = this.screenOrientation;
        if (orientation == 0) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (this.ratio != 0.0f) {
                // For example, height 300 with ratio 1.5 gives an exact width of 450. The cast
                // truncates any fraction.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize * this.ratio), MeasureSpec.EXACTLY);
            }
        } else if (orientation == 1) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (this.ratio != 0.0f) {
                // For example, width 450 with ratio 1.5 gives an exact height of 300.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / this.ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The setters do not request a new layout, so a new value only applies at the next measure
     * pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setScreenOrientation(int orientation) {
        this.screenOrientation = orientation;
    }

    public RatioFrameLayout(Context context) {
        super(context);
        this.ratio = 0.0f;
        this.screenOrientation = -1;
    }

    public RatioFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        // The three-argument constructor runs first and sets -1. These XML values then replace it,
        // and a missing orientation attribute defaults to 0, which derives the width.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.cwy, R.attr.mzh});
        this.ratio = obtainStyledAttributes.getFloat(0, 0.0f);
        this.screenOrientation = obtainStyledAttributes.getInt(1, 0);
        obtainStyledAttributes.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.ratio = 0.0f;
        this.screenOrientation = -1;
    }
}
