/*
 * Shrinks one line of text in 1-pixel steps until it fits. Each setter, size change and text
 * change calls fit. fit starts at mMaxTextSize, measures the whole text with the view's paint, and
 * lowers the size until the text fits within the width minus padding and twice mMargin, or until
 * it reaches mMinTextSize.
 */
package app.ui.text;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/** A one-line text view that shrinks its text, between a largest and a smallest size, to fit its width. */
public class AutoSizeTextView extends TextView {
    private float mMaxTextSize;
    private float mMinTextSize;
    private int mMargin;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public void setmMaxTextSize(float size) {
        this.mMaxTextSize = size;
        fit(getWidth());
    }

    public void setmMinTextSize(float size) {
        this.mMinTextSize = size;
        fit(getWidth());
    }

    public void setmMargin(int margin) {
        this.mMargin = margin;
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight() - 2 * mMargin;
        // Skips fitting before layout, when the width is 0, or while no max size is set.
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        float size = mMaxTextSize;
        String text = getText().toString();
        getPaint().setTextSize(size);
        // For example, with max 40, min 20 and 250 px available, it tries 40, 39, 38 and so on
        // until the measured width is at most 250 or the size is no longer above 20.
        while (size > mMinTextSize && getPaint().measureText(text) > available) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        // Uses COMPLEX_UNIT_PX because these sizes are pixels; the default unit would scale them
        // as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
