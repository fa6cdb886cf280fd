/*
 * Starts the animation effect of a widget found by id from the root, and ties the follow-up
 * notification to that animation's completion. execute returns silently at each missing piece:
 * empty params, an empty target id, or no root, widget or effect.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import app.codec.strings.decode.core.StringCodec;

import com.bytedance.adsdk.ugeno.animation.AnimationConfig;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.event.TreeVisitor;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class LoadAction extends BaseAction {

    public LoadAction(BaseWidget engine, String tag, TreeVisitor.VisitCallback config) {
        super(engine, tag, config);
    }

    @Override
    public void execute() {
        if (params == null || params.size() <= 0) {
            return;
        }
        // This local targetId shadows the inherited field. It selects the widget to animate, not
        // the follow-up target.
        String targetId = params.get(StringCodec.decode(new byte[]{}, 146));
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        BaseWidget byId = null;
        BaseWidget rootWidget = engine.findRootWidget(engine);
        if (rootWidget == null) {
            return;
        }
        byId = rootWidget.findWithEffect(targetId);
        if (byId == null) {
            return;
        }

        AnimationConfig config = byId.findEffect(targetId);
        if (config == null) {
            return;
        }
        config.start();
        config.setListener(new AnimationListener() {
            @Override
            public void onComplete() {
                runFollowUp();
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Left empty so that runFollowUp fires only from the animation's onComplete callback.
     */
    @Override
    public void onFinish() {
    }
}
