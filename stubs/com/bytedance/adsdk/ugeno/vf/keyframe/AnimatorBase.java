// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.vf.keyframe.AnimatorBase, which this repository lacks: the keyframe animator base that its subclass extends, with the fields and steps it uses.
package com.bytedance.adsdk.ugeno.vf.keyframe;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimationType;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AnimatorBase {
    public Context json;
    public BaseWidget widget;
    public String name;
    public Map<Float, String> keyframes;
    public AnimationType animationType;
    public List<PropertyValuesHolder> holders = new ArrayList<>();
    public List<Keyframe> startKeyframes = new ArrayList<>();

    public AnimatorBase(Context context, BaseWidget widget, String name, Map<Float, String> map) {
        this.json = context;
        this.widget = widget;
        this.name = name;
        this.keyframes = map;
        for (AnimationType type : AnimationType.values()) {
            if (type.name().toLowerCase(Locale.ROOT).equals(name)) animationType = type;
        }
    }

    public void initKeyframes() {  }

    public void addKeyframe(float p0, String p1) {  }

    public void prepareKeyframes() {
        initKeyframes();
        if (keyframes != null) {
            for (Map.Entry<Float, String> entry : keyframes.entrySet()) addKeyframe(entry.getKey(), entry.getValue());
        }
    }

    public TypeEvaluator createEvaluator() { return null; }

    public List<PropertyValuesHolder> createHolders() { return holders; }
}
