/*
 * Builds a single animator that drives one float property of the view, named by a decoded string,
 * from 0 to 1 over the configured duration.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.text.codec.core.TextDecoder;

import java.util.ArrayList;
import java.util.List;

public class ImageAlphaAnimator extends BaseAnimation {

    public ImageAlphaAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * 创建透明度动画
     *
     * @return 单层透明度动画列表
     */
    @Override
    public List<ObjectAnimator> createAnimators() {
        // An ImageView inside a DynamicImageView is replaced by that wrapper, and clipping is
        // turned on for the wrapper and for its ViewGroup parent. This is unlike the sibling
        // animators, which turn ancestor clipping off.
        if (view instanceof ImageView && view.getParent() instanceof DynamicImageView) {
            view = (View) view.getParent();
            ((ViewGroup) view).setClipChildren(true);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).setClipChildren(true);
            }
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                view, TextDecoder.decode(new byte[]{}, 222),
                0f, 1f
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(alphaAnimator));

        return animators;
    }
}
