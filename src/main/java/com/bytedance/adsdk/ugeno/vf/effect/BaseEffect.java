/*
 * Describes a visual effect bound to a widget, plus a factory that builds one from JSON.
 * Construction stores the widget and the JSON, reads the effect's name, and then lets the subclass
 * parse its own attributes. After that, callers request animation holders, report size changes and
 * ask the effect to draw.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseEffect {
    public BaseWidget container;
    public JSONObject json;
    private String name;

    /**
     * Fields are assigned before init so that parseAttributes can read them. Because init runs
     * inside this constructor, it runs before any subclass field initializers or constructor body.
     */
    public BaseEffect(BaseWidget container, JSONObject json) {
        this.json = json;
        this.container = container;
        init();
    }

    public String getName() {
        return name;
    }

    public void init() {
        // optString returns an empty string when the key is missing, so the name is never null.
        this.name = json.optString(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 13));
        parseAttributes();
    }

    public abstract void parseAttributes();

    public abstract List<PropertyValuesHolder> createHolders();

    public abstract void onSizeChanged(int w, int h);

    public abstract void draw(Canvas canvas);

    public static class EffectFactory {
        public static BaseEffect create(BaseWidget parent, JSONObject json) {
            // Returns null when there is no widget or no JSON, the same result as an unknown type.
            if (parent == null || json == null) {
                return null;
            }
            String effectType = json.optString(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 220));

            // Unknown effect types yield no effect
            BaseEffect effect = null;
            if (effectType.equals(app.codec.text.strings.impl.StringDecoder.decode(new byte[]{}, 175))) {
                effect = new ClipPainter(parent, json);
            } else if (effectType.equals(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 154))) {
                effect = new ShimmerPainter(parent, json);
            } else if (effectType.equals(app.codec.text.strings.impl.StringDecoder.decode(new byte[]{}, 42))) {
                effect = new ShimmerEffect(parent, json);
            } else if (effectType.equals(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 149))) {
                effect = new RippleEffect(parent, json);
            }

            return effect;
        }
    }
}
