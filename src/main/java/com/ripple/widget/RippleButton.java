/*
 * Fills the frame with a centred, white-text TextView whose background is a ripple drawn over a
 * solid fill. Each colour setter stores its value and calls applyColors, which builds a new
 * RippleDrawable from both current colours, so every change replaces the whole background. Callers
 * set text and click handling through getButtonView.
 */
package com.ripple.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A call-to-action button: a text button whose touches show a ripple in the ripple colour. */
public class RippleButton extends FrameLayout {
    private final TextView buttonView;
    private int buttonColor = 0xFF3F51B5;
    /**
     * Alpha 0x40 is 64 of 255, so the ripple is about a quarter-opaque white.
     */
    private int ripplesColor = 0x40FFFFFF;

    public RippleButton(Context context) {
        this(context, null);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTextColor(0xFFFFFFFF);
        addView(buttonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyColors();
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        applyColors();
    }

    public void setRipplesColor(int color) {
        this.ripplesColor = color;
        applyColors();
    }

    private void applyColors() {
        // With a null mask the ripple is clipped to the ColorDrawable content layer.
        buttonView.setBackground(new RippleDrawable(ColorStateList.valueOf(ripplesColor), new ColorDrawable(buttonColor), null));
    }
}
