/*
 * Fires the action when a named animation effect starts or ends. execute finds the root widget,
 * finds the widget that owns the effect named in params, and registers this object as a listener
 * on that effect's config. The start and end callbacks later compare the stored condition with a
 * different decoded value each; an empty condition fires on both start and end.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimationConfig;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.support.text.codec.StringDecoder;

public class ConditionAction extends BaseAction implements AnimationListener {

    public ConditionAction(Context context) {
        super(context);
    }

    /**
     * Set by execute and read by the animation callbacks, so its value at callback time is the one
     * from the latest execute.
     */
    private String condition;

    @Override
    public void onAnimationEnd() {
        if (TextUtils.equals(condition, StringDecoder.decode(new byte[]{}, 37)) ||
                TextUtils.isEmpty(condition)) {
            if (listener != null) {
                listener.onAction(rootView, nodeName, config.getRoot());
            }
        }
    }


    @Override
    public boolean execute(Object... args) {

        // Without params there is no effect name to look up, so nothing is registered.
        if (params == null || params.size() <= 0) {
            return false;
        }

        String effectName = params.get(StringDecoder.decode(new byte[]{}, 194));
        condition = params.get(StringDecoder.decode(new byte[]{}, 145));

        if (TextUtils.isEmpty(effectName)) {
            return false;
        }

        BaseWidget rootWidget = rootView.findRootWidget(rootView);
        if (rootWidget == null) {
            return false;
        }

        // A missing widget or effect leaves nothing registered, and the action then never fires.
        BaseWidget target = rootWidget.findWithEffect(effectName);
        AnimationConfig animationConfig = target == null ? null : target.findEffect(effectName);
        if (animationConfig != null) {
            animationConfig.addListener(this);
        }

        // Returns false in every case; the firing happens later through the animation callbacks.
        return false;
    }

    @Override
    public void onAnimationStart() {
        if (TextUtils.equals(condition, StringDecoder.decode(new byte[]{}, 223)) || TextUtils.isEmpty(condition)) {
            if (listener != null) {
                listener.onAction(rootView, nodeName, config.getRoot());
            }
        }
    }
}
