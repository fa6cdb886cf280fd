/*
 * Builds a single animator that drives one float property of the view, named by a decoded string,
 * between 0 and 1 over the configured duration. It plays 1 to 0 instead when the view's context is
 * right-to-left. The config's tag index is stored on the view first, under a fixed integer key.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.utils.RtlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 镜像动画实现类 实现一个镜像View的动画
 */
public class FlipAnimator extends BaseAnimation {

    public FlipAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * 创建镜像动画
     * 
     * @return 镜像动画列表
     */
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        view.setTag(2097610711, config.getTagIndex());
        // The int start and end values widen to float in the ofFloat call.
        int startValue = 0;
        int endValue = 1;

        // 从右到左布局时反向播放
        if (view != null && RtlUtils.isRtl(view.getContext())) {
            startValue = 1;
            endValue = 0;
        }

        ObjectAnimator flipAnimator = ObjectAnimator
                .ofFloat(view, StringDecoder.decode(new byte[]{}, 105), startValue, endValue).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(flipAnimator));

        return animators;
    }
}
