/*
 * Builds two animators that scale the view horizontally and vertically between 1 and the
 * configured factors over the same duration. The constructor turns off child and padding clipping
 * on the parent, and on up to two further ancestors while they are DynamicBaseWidget instances.
 * createAnimators picks the direction and stores the config's tag value on the view under a fixed
 * integer key.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.text.codec.core.TextDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩放动画实现类
 * 
 * 实现一个缩放View的动画
 */
public class ScaleAnimator extends BaseAnimation {

    public ScaleAnimator(View view, AnimationConfig config) {
        super(view, config);

        // 关闭父布局对子View的裁剪
        ViewGroup parentView = (ViewGroup) view.getParent();
        // The parent is cast to ViewGroup without a check. The walk stops at the first ancestor
        // that is null or not a DynamicBaseWidget.
        if (parentView != null) {
            parentView.setClipChildren(false);
            parentView.setClipToPadding(false);
            parentView = (ViewGroup) parentView.getParent();
            if (parentView != null && parentView instanceof DynamicBaseWidget) {
                parentView.setClipChildren(false);
                parentView.setClipToPadding(false);
                parentView = (ViewGroup) parentView.getParent();
                if (parentView != null && parentView instanceof DynamicBaseWidget) {
                    parentView.setClipChildren(false);
                    parentView.setClipToPadding(false);
                }
            }
        }
    }

    /**
     * 创建缩放动画
     * 
     * @return 缩放动画列表（包含水平与垂直两个动画）
     */
    @Override
    public List<ObjectAnimator> createAnimators() {
        float scaleX = (float) config.getScaleX();
        float scaleY = (float) config.getScaleY();
        float scaleToX = 1.0f;
        float scaleToY;

        // 根据方向决定缩放的起止值：匹配时从配置倍数缩放回1，否则从1缩放到配置倍数
        String direction = config.getDirection();
        // Unless the direction equals one of the two decoded strings, the view grows from 1 to the
        // configured factors, e.g. 1 to 1.2. On a match it starts at the factors and returns to 1.
        if (!TextDecoder.decode(new byte[]{}, 116).equals(direction)
                && !StringDecoder.decode(new byte[]{}, 124).equals(direction)) {
            scaleToY = scaleY;
            scaleY = 1f;
            scaleToX = scaleX;
            scaleX = 1f;
        } else {
            scaleToY = 1f;
        }

        // 设置标签数据
        view.setTag(2097610710, config.getTagValue());


        // 创建水平缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 240),
                scaleX, scaleToX
        ).setDuration((int) (config.getDuration() * 1000));

        // 创建垂直缩放动画
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 254),
                scaleY, scaleToY).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(scaleXAnimator));
        animators.add(applyCommonSettings(scaleYAnimator));

        return animators;
    }
}
