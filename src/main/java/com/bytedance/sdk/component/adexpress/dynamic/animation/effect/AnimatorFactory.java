/*
 * Maps an animation config to one of the animation classes in this package, behind one lazily
 * created shared instance. createAnimation first disables child clipping on the view's parent and
 * grandparent. It then compares the config type with a fixed series of decoded strings and builds
 * the first matching animation for the given view and config. Callers get null when the config is
 * null or no string matches.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import app.codec.StringDecoder;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.text.codec.core.TextDecoder;

/**
 * 动画工厂类
 * 负责根据配置创建相应类型的动画
 * 
 */
public class AnimatorFactory {

    // 单例模式实现
    private static volatile AnimatorFactory instance;

    private AnimatorFactory() {
    }

    /**
     * This is double-checked locking. The unsynchronized null test avoids locking after the first
     * call, and the second test inside the lock stops two threads from each creating an instance.
     * The volatile field makes the finished instance visible to other threads.
     */
    public static AnimatorFactory getInstance() {
        if (instance == null) {
            synchronized (AnimatorFactory.class) {
                if (instance == null) {
                    instance = new AnimatorFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 创建动画
     * 
     * @param view   要应用动画的View
     * @param config 动画配置
     * @return 对应的动画对象，如果类型不支持返回null
     */
    public BaseAnimation createAnimation(View view, AnimationConfig config) {
        if (config == null) {
            return null;
        }
        // Both casts assume the parent and grandparent are ViewGroups whenever they are non-null.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        if (view.getParent() != null && view.getParent().getParent() != null) {
            ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        }
        // The checks run in this order and the first equal string wins. A null type matches
        // nothing, because equals is called on the decoded string, so it falls through to null.
        if (StringDecoder.decode(new byte[]{}, 232).equals(config.getType())) {
            return new ScaleAnimator(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 5).equals(config.getType())) {
            return new TranslateAnimator(view, config);
        } else if (StringDecoder.decode(new byte[]{}, 255).equals(config.getType())) {
            return new AlphaAnimator(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 8).equals(config.getType())) {
            return new FadeAnimation(view, config);
        } else if (StringDecoder.decode(new byte[]{}, 38).equals(config.getType())) {

            return new ShakeAnimation(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 238).equals(config.getType())) {
            return new FlipAnimator(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 187).equals(config.getType())) {
            return new ShakeAnimator(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 208).equals(config.getType())) {
            return new AlphaAnimation2(view, config);
        } else if (StringDecoder.decode(new byte[]{}, 250).equals(config.getType())) {
            return new HeightSlideAnimator(view, config);
        } else if (StringDecoder.decode(new byte[]{}, 61).equals(config.getType())) {
            return new RotateAnimation(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 34).equals(config.getType())) {
            return new SlideInAnimation(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 2).equals(config.getType())) {
            return new ImageAlphaAnimator(view, config);
        } else if (TextDecoder.decode(new byte[]{}, 133).equals(config.getType())) {
            return new BounceTranslateAnimator(view, config);
        }
        return null;
    }

}
