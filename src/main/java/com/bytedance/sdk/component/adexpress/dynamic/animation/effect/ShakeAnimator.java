/*
 * Builds one animator that moves a float property, named by a decoded string, through the
 * keyframes 0, d, 0, d, 0, where d is the configured shake distance.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖动动画实现类
 * 
 * 实现一个抖动View的动画
 */
public class ShakeAnimator extends BaseAnimation {

    public ShakeAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * 创建抖动动画
     * 
     * @return 抖动动画列表
     */
    @Override
    public List<ObjectAnimator> createAnimators() {
        // 使用多个关键值实现来回抖动
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                StringDecoder.decode(new byte[]{}, 208),
                0f, config.getShakeDistance(),
                0f, config.getShakeDistance(), 0f
        ).setDuration((int) (config.getDuration() * 1000));

        // With five values the framework spaces the keyframes evenly, so a 1000 ms duration gives
        // 250 ms per leg.
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(animator));

        return animators;
    }

}
