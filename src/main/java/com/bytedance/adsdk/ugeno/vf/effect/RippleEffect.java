/*
 * Draws a circle centred on the widget whose radius grows and whose alpha falls with the widget's
 * ripple value. parseAttributes takes the color from the JSON, onSizeChanged sets the centre, and
 * draw turns the current ripple value into a radius and an alpha.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.alvotec.text.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RippleEffect extends BaseEffect {
    private Paint paint;
    private int color;
    private static final int defaultColor = Color.parseColor(StringDecoder.decode(new byte[]{}, 167));


    private int centerX;
    private int centerY;

    public RippleEffect(BaseWidget parent, JSONObject json) {
        super(parent, json);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        // A single float property, named by the effect's name, animated from 0 to 1.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(getName(), 0, 1f);

        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(propertyValuesHolder);

        return holders;
    }

    @Override
    public void parseAttributes() {
        color = ColorParser.parseColorOrDefault(json.optString(StringDecoder.decode(new byte[]{}, 142)), defaultColor);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            if (container.getRipple() > 0) {
                paint.setColor(color);
                // Opacity falls as the ripple grows: at 0.25 the alpha is (int)(0.75 * 255) = 191.
                paint.setAlpha((int) ((1 - container.getRipple()) * 255));
                ((ViewGroup) container.getView().getParent()).setClipChildren(true);

                // The radius is twice the shorter half-side times the ripple value; for a 200x100
                // view at 0.5 it is 2 * 50 * 0.5 = 50.
                canvas.drawCircle(centerX, centerY, 2 * Math.min(centerX, centerY) * container.getRipple(), paint);
            }
        }catch (Throwable e){
            e.getMessage();
        }

    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Integer division, so a width of 201 pixels gives a centre x of 100.
        centerX = w / 2;
        centerY = h / 2;
    }
}
