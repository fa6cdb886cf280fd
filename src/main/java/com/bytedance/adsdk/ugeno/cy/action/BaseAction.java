/*
 * Defines the base for widget actions. The constructor copies the action type, source id and
 * params out of a VisitCallback, and may read a targetId from those params. Subclasses implement
 * execute. runFollowUp, which onFinish calls by default, executes a NotifyAction aimed at targetId
 * when that id is non-empty. ActionFactory looks up an ActionCreator in ActionRegistry by the
 * callback's source id. It falls back to DefaultAction when no creator is registered or the
 * creator returns null.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import app.codec.strings.decode.core.StringCodec;

import com.bytedance.adsdk.ugeno.event.ActionCreator;
import com.bytedance.adsdk.ugeno.event.ActionRegistry;
import com.bytedance.adsdk.ugeno.event.TreeVisitor;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.alvotec.text.util.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseAction {
    public static final HashSet<String> EMPTY_SET = new HashSet<>(Arrays.asList(new String[]{}));
    public String sourceId;
    public String targetId;
    public String actionType;
    public Map<String, String> params;
    public BaseWidget engine;
    public TreeVisitor.VisitCallback config;
    public String tag;

    public BaseAction(BaseWidget engine, String tag, TreeVisitor.VisitCallback config) {
        this.engine = engine;
        this.config = config;
        this.tag = tag;
        initFields();
    }


    /**
     * With a null config, actionType, sourceId, params and targetId all stay null. targetId is set
     * only when params is non-empty and contains the decoded key tested here.
     */
    private void initFields() {
        if (config == null) {
            return;
        }
        actionType = config.getActionType();
        sourceId = config.getSourceId();
        params = config.getParams();
        if (params != null && !params.isEmpty()) {
            if (params.containsKey(StringDecoder.decode(new byte[]{}, 172))) {
                targetId = params.get(StringDecoder.decode(new byte[]{}, 54));
            }
        }
    }

    public abstract void execute();

    // 执行完毕后，以 targetId 构造并执行一个 NotifyAction
    public void runFollowUp() {
        // The NotifyAction gets this action's sourceId as its tag. Its params are only the
        // one-entry map built below, so none of this action's other params carry over.
        if (hasTarget()) {
            TreeVisitor.VisitCallback c = new TreeVisitor.VisitCallback();
            c.setActionType(StringCodec.decode(new byte[]{}, 74));
            c.setSourceId(StringDecoder.decode(new byte[]{}, 180));
            HashMap<String, String> map = new HashMap<>();
            map.put(StringCodec.decode(new byte[]{}, 69), targetId);
            c.setParams(map);
            new NotifyAction(engine, sourceId, c).execute();
        }
    }


    public boolean hasTarget() {
        return !TextUtils.isEmpty(targetId);
    }


    public void onFinish() {
        runFollowUp();
    }

    public static class ActionFactory {
        /**
         * Returns null only for a null config; any other config yields a non-null action.
         */
        public static BaseAction create(BaseWidget engine, String tag, TreeVisitor.VisitCallback config) {
            if (config == null) {
                return null;
            }
            ActionCreator action = ActionRegistry.get(config.getSourceId());
            if (action == null) {
                return new DefaultAction(engine, tag, config);
            } else {
                BaseAction baseAction = action.create(engine, tag, config);
                if (baseAction == null) {
                    baseAction = new DefaultAction(engine, tag, config);
                    return baseAction;
                }
                return baseAction;
            }
        }
    }
}
