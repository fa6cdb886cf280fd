/*
 * Builds two animators that move the view horizontally and vertically between its rest position
 * and configured dp offsets converted to pixels. The direction string decides whether the view
 * travels out to the offset or back from it. Right-to-left layouts mirror the horizontal values.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;
import com.bytedance.sdk.component.adexpress.utils.RtlUtils;
import com.text.codec.core.TextDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 平移动画实现类
 * 
 * 实现一个在水平和垂直方向上平移View的动画
 */
public class TranslateAnimator extends BaseAnimation {

    public TranslateAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * 创建平移动画
     * 
     * @return 平移动画列表（包含水平与垂直两个动画）
     */
    @Override
    public List<ObjectAnimator> createAnimators() {
        float offsetX = DisplayUtil.dpToPxRounded(AdContext.getContext(), config.getOffsetX());
        float offsetY = DisplayUtil.dpToPxRounded(AdContext.getContext(), config.getOffsetY());
        float y = 0f;
        float x = 0f;

        // 判断方向并设置起始位置：匹配时从原位移动到偏移位置，否则从偏移位置回到原位
        if (StringDecoder.decode(new byte[]{}, 217).equals(config.getDirection())) {
            y = offsetY;
            offsetY = 0f;
            x = offsetX;
            offsetX = 0f;
        }

        // Both horizontal ends are negated, e.g. a 20px start becomes -20px, which mirrors the
        // motion for right-to-left layouts.
        if (RtlUtils.isRtl(view.getContext())) {
            offsetX = -offsetX;
            x = -x;
        }

        // 设置初始位置
        view.setTranslationX(offsetX);
        // Placing the view at the start values now means it does not show at its rest position
        // before the animators begin.
        view.setTranslationY(offsetY);

        // 创建水平平移动画
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 250),
                offsetX, x
        ).setDuration((int) (config.getDuration() * 1000));

        // 创建垂直平移动画
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 140),
                offsetY, y).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(translateXAnimator));
        animators.add(applyCommonSettings(translateYAnimator));

        return animators;
    }
}
