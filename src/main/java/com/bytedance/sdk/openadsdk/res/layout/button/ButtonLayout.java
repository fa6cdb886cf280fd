/*
 * Builds a full-width button in code. The button is 48 dp tall, with a flat solid-color
 * background, a fixed view id, a label string fetched through ContextUtils and 16 sp text.
 */
package com.bytedance.sdk.openadsdk.res.layout.button;

import app.codec.strings.runtime.core.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.res.layout.LayoutFactory;
import com.text.codec.core.TextDecoder;

public class ButtonLayout implements LayoutFactory {

    @Override
    public View createView(Context context) {
        Button button = new Button(context);
        button.setId(2114387735);
        // The height is converted from 48 dp to pixels for the device's density, so the button
        // keeps the same physical size across screens.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(context, 48));
        button.setLayoutParams(lp);

        // A GradientDrawable with no shape set draws a plain rectangle filled with the parsed
        // color.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 69)));
        button.setBackground(bg);

        button.setText(ContextUtils.getString(context, TextDecoder.decode(new byte[]{}, 26)));
        button.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 127)));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size of 16 scales with the user's font-size
        // setting.
        button.setTextSize(2, 16);
        return button;
    }
}
