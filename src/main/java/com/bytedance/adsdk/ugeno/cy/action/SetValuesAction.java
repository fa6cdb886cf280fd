/*
 * Writes params onto a widget as attributes, then calls applySize and render on it. execute
 * chooses the target: the engine itself when the decoded target-id entry is empty, otherwise the
 * widget with that id found from the root. applyValues then does the writing.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import app.codec.strings.decode.core.StringCodec;

import com.bytedance.adsdk.ugeno.event.TreeVisitor;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.alvotec.text.util.StringDecoder;

import java.util.Set;

public class SetValuesAction extends BaseAction {

    public SetValuesAction(BaseWidget engine, String tag, TreeVisitor.VisitCallback config) {
        super(engine, tag, config);
    }

    @Override
    public void execute() {
        if (params == null || params.size() <= 0) {
            return;
        }
        BaseWidget target = null;
        String targetId = params.get(StringDecoder.decode(new byte[]{}, 27));
        // targetId 为空时作用于自身
        if (TextUtils.isEmpty(targetId)) {
            target = engine;
            applyValues(target);
            return;
        } else {
            BaseWidget rootWidget = engine.findRootWidget(engine);
            if (rootWidget == null) {
                return;
            }
            // If no widget matches, findWidget's null result makes applyValues return without
            // changes.
            target = rootWidget.findWidget(targetId);
            applyValues(target);
        }

    }

    private void applyValues(BaseWidget target) {
        if (target == null) {
            return;
        }
        Set<String> sets = params.keySet();
        // Every non-empty key except the single excluded decoded key is written with setAttribute,
        // in the map's iteration order.
        for (String key : sets) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, 173))) {
                continue;
            }
            target.setAttribute(key, params.get(key));
        }
        // Only the presence of the two decoded keys is passed to applySize, not their values.
        boolean containsKey = params.containsKey(StringCodec.decode(new byte[]{}, 226));
        boolean containsKey2 = params.containsKey(StringDecoder.decode(new byte[]{}, 24));
        target.applySize(containsKey, containsKey2);
        target.render();
    }
}
