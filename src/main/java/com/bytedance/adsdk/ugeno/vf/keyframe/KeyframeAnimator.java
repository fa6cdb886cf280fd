/*
 * Animates a two-part value, such as a translation or a scale, with two parallel keyframe lists.
 * The inherited startKeyframes holds the first part and endKeyframes the second. initKeyframes
 * seeds both lists with the widget's current values at fraction 0. addKeyframe appends one
 * keyframe to each list from a two-element JSON array. createHolders turns the two lists into two
 * keyframe holders that share one FloatEvaluator.
 */
package com.bytedance.adsdk.ugeno.vf.keyframe;

import app.util3.AppUtils;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimationType;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class KeyframeAnimator extends AnimatorBase {

    /**
     * Keyframes for the second part, such as translateY or scaleY. Every call shown here that adds
     * to startKeyframes adds to this list too.
     */
    private List<Keyframe> endKeyframes = new ArrayList<>();

    public KeyframeAnimator(Context context, BaseWidget widget, String name, Map<Float, String> map) {
        super(context, widget, name, map);
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        String propertyName = animationType.getPropertyName();
        prepareKeyframes();
        // Each holder's name is built from the property name, so each part drives its own
        // property.
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofKeyframe(AppUtils.buildDecodedText(new byte[]{},
                140, new StringBuilder().append(propertyName)), startKeyframes.toArray(new Keyframe[startKeyframes.size()]));
        holders.add(holder1);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofKeyframe(AppUtils.appendDecodedAndBuild(new byte[]{127}, 171,
                        new StringBuilder().append(propertyName)),
                endKeyframes.toArray(new Keyframe[endKeyframes.size()]));
        holders.add(holder2);
        // A non-null evaluator is set on both holders, so the two parts interpolate the same way.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder1.setEvaluator(evaluator);
            holder2.setEvaluator(evaluator);
        }
        return holders;
    }

    @Override
    public void initKeyframes() {
        Keyframe startKeyframe = null, endKeyframe = null;
        // TRANSLATE starts from the widget's translateX and translateY, and SCALE starts from its
        // scaleX and scaleY; other types add no starting keyframe here.
        switch (animationType) {
            case TRANSLATE:
                startKeyframe = Keyframe.ofFloat(0F, widget.getTranslateX());
                endKeyframe = Keyframe.ofFloat(0F, widget.getTranslateY());
                break;
            case SCALE:
                startKeyframe = Keyframe.ofFloat(0F, widget.getScaleX());
                endKeyframe = Keyframe.ofFloat(0F, widget.getScaleY());
                break;
            default:
                break;
        }
        if (startKeyframe != null) {
            startKeyframes.add(startKeyframe);
        }
        if (endKeyframe != null) {
            endKeyframes.add(endKeyframe);
        }
    }

    @Override
    public void addKeyframe(float p, String value) {
        // A null or empty value adds nothing.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            // Only exactly two elements are accepted; for example, "[10, 20]" at p 0.5 adds (0.5,
            // 10) to startKeyframes and (0.5, 20) to endKeyframes.
            if (array.length() != 2) {
                return;
            }
            // A non-numeric element yields NaN from optDouble rather than an exception.
            float v1 = (float) array.optDouble(0);
            float v2 = (float) array.optDouble(1);
            if (animationType == AnimationType.TRANSLATE) {
                // Translation values pass through DimensionParser.dpToPx, while scale values are
                // kept as given.
                v1 = DimensionParser.dpToPx(json, v1);
                v2 = DimensionParser.dpToPx(json, v2);
            }
            Keyframe keyframe1 = Keyframe.ofFloat(p, v1);
            startKeyframes.add(keyframe1);

            Keyframe keyframe2 = Keyframe.ofFloat(p, v2);
            endKeyframes.add(keyframe2);
        } catch (JSONException e) {
            // Malformed JSON is logged, and no keyframe is added.
            LogUtils2.logException(e);
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        // FloatEvaluator interpolates linearly between neighbouring keyframe values.
        return new FloatEvaluator();
    }
}
