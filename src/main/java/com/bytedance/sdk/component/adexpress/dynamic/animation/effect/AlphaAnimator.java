/*
 * Builds a single animator that drives one float property of the view, named by a decoded string,
 * from 0 to 1 over the configured duration. Before returning, it turns off child clipping on up to
 * three ancestor levels and stores the config's tag data on the view under a fixed integer key.
 * The animator is then passed through applyCommonSettings and returned as a one-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 透明度动画实现类
 * 
 * 实现一个改变View透明度的动画
 * 
 */
public class AlphaAnimator extends BaseAnimation {

    public AlphaAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * 创建透明度动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The duration is configured in seconds and converted to whole milliseconds by truncation,
        // e.g. 0.5 becomes 500.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 77),
                0f, 1f).setDuration((int) (config.getDuration() * 1000));
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        // Each deeper ancestor is reached only when every link below it is non-null, and it is
        // changed only if it is a ViewGroup.
        if (view.getParent() != null && view.getParent().getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        }
        if (view.getParent() != null && view.getParent().getParent() != null
                && view.getParent().getParent().getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent().getParent().getParent()).setClipChildren(false);
        }

        // 设置标签数据
        view.setTag(2097610712, config.getTagData());

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(alphaAnimator));

        return animators;
    }
}
