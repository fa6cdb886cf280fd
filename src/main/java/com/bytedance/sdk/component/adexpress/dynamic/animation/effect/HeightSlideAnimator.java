/*
 * Reveals a view with two animators returned together. One drives a float property of the view
 * from 0 to 1; the other drives an int property on a HeightUpdater holder from 0 to the view's
 * layout-params height, or to its width in two modes. The view's alpha is zeroed first, and the
 * original sizes are kept in fields for the holder.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.text.codec.core.TextDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 高度展开动画实现类
 * 
 * 先将View透明度设为0，再同时播放两个动画：一个从0到1，一个按高度（或宽度）从0展开
 * 
 */
public class HeightSlideAnimator extends BaseAnimation {
    // UI更新持有者
    private HeightUpdater holder;

    // 原始高度
    private float height;

    // 原始宽度
    private float width;

    public HeightSlideAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    /**
     * 创建动画
     * 
     * @return 动画列表
     */
    @Override
    public List<ObjectAnimator> createAnimators() {
        // An ImageView inside a DynamicBaseWidget is swapped for that widget by reassigning the
        // shared view field. As a result, both animators, the holder and the stored sizes all use
        // the widget.
        if (view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            view = (View) view.getParent();
        }
        view.setAlpha(0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 18),
                new float[] { 0f, 1f }).setDuration((int) (config.getDuration() * 1000));

        holder = new HeightUpdater(view);
        // These are layout-params values, so they can be MATCH_PARENT or WRAP_CONTENT constants
        // rather than pixel sizes.
        int originalHeight = view.getLayoutParams().height;
        this.height = originalHeight;
        this.width = view.getLayoutParams().width;

        String propertyName = TextDecoder.decode(new byte[]{}, 84);
        int originalsize = originalHeight;

        if (StringDecoder.decode(new byte[]{}, 185).equals(config.getMode())
                || TextDecoder.decode(new byte[]{}, 201).equals(config.getMode())) {

            // Either matching mode switches the holder property and animates to the stored width,
            // e.g. 0 to 300 for a 300px width.
            propertyName = StringDecoder.decode(new byte[]{}, 168);
            originalsize = (int) width;
        }

        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(holder, propertyName, 0, originalsize)
                .setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> resultList = new ArrayList<>();
        resultList.add(applyCommonSettings(alphaAnimator));
        resultList.add(applyCommonSettings(heightAnimator));

        // Only the first animator, the 0-to-1 one, gets the listener. When it ends, the holder
        // receives the original height, which either restores the layout params or zeroes both
        // translations.
        resultList.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后设置最终状态
                holder.applyHeight(originalHeight);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Forwards to the one-argument form so the final height is applied whichever end
                // overload the framework calls.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }


        });

        return resultList;
    }

    /**
     * 高度更新器
     * 用于根据动画进度更新高度
     */
    public class HeightUpdater {
        private View view;

        public HeightUpdater(View view) {
            this.view = view;
        }

        /**
         * 更新高度
         *
         * @param height 当前高度
         */
        public void applyHeight(int height) {
            // When the view is a ViewGroup, the outer view shifts by (original height minus
            // current) and each child shifts by the opposite amount, so the children stay fixed on
            // screen. For example, with original 200 and current 50, the outer view gets 150 and
            // the children -150; both reach 0 at 200.
            if (TextDecoder.decode(new byte[]{}, 168).equals(config.getMode())) {
                // 通过平移外层View模拟展开，子View反向平移以保持原位
                if (HeightSlideAnimator.this.view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) HeightSlideAnimator.this.view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childView = viewGroup.getChildAt(i);
                        childView.setTranslationY(height - getHeight(HeightSlideAnimator.this));
                    }
                }
                HeightSlideAnimator.this.view.setTranslationY(getHeight(HeightSlideAnimator.this) - height);
            } else {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        }
    }

    // Getters
    public static float getHeight(HeightSlideAnimator animator) {
        return animator.height;
    }

    public static HeightUpdater getHolder(HeightSlideAnimator animator) {
        return animator.holder;
    }
}
