package com.telvirix.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mykj.mjqlzs.R;

public class RatioFrameLayout extends FrameLayout {
    private int screenOrientation;
    private float ratio;

    public float getRatio() {
        return this.ratio;
    }

    // Orientation 0 derives the width from the height, 1 derives the height from the width.
    @Override
    public void onMeasure(int i, int i2) {
        int i3 = this.screenOrientation;
        if (i3 == 0) {
            int size = MeasureSpec.getSize(i2);
            if (this.ratio != 0.0f) {
                i = MeasureSpec.makeMeasureSpec((int) (size * this.ratio), MeasureSpec.EXACTLY);
            }
        } else if (i3 == 1) {
            int size2 = MeasureSpec.getSize(i);
            if (this.ratio != 0.0f) {
                i2 = MeasureSpec.makeMeasureSpec((int) (size2 / this.ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(i, i2);
    }

    public void setRatio(float f) {
        this.ratio = f;
    }

    public void setScreenOrientation(int i) {
        this.screenOrientation = i;
    }

    public RatioFrameLayout(Context context) {
        super(context);
        this.ratio = 0.0f;
        this.screenOrientation = -1;
    }

    public RatioFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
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
