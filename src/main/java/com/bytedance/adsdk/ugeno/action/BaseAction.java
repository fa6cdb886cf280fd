/*
 * Base for template-driven actions. Factory builds a tree visitor from the parent and config JSON,
 * picks a concrete action from the visitor's source, node name or version, and then wires it with
 * setRootView, setConfig and loadConfig. loadConfig copies the callback's params, node name,
 * source, style and version into public fields, which subclasses read when execute runs.
 * Subclasses report a firing through listener.onAction with rootView, nodeName and the visitor's
 * root. Touch actions receive a MotionEvent as the first execute argument.
 */
package com.bytedance.adsdk.ugeno.action;

import app.core.codec.strings.decode.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.event.ActionCreator;
import com.bytedance.adsdk.ugeno.event.ActionListener;
import com.bytedance.adsdk.ugeno.event.CloseButtonPresenter;
import com.bytedance.adsdk.ugeno.event.TreeVisitor;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAction {

    public BaseWidget rootView;

    public Context context;

    public ActionListener listener;

    public TreeVisitor config;

    public String nodeName;

    public String source;

    public String styleName;

    public String version;

    public TreeVisitor.VisitCallback templateInfo;

    /**
     * Subclasses read their settings from this map in execute; it stays null until loadConfig
     * finds a callback.
     */
    public Map<String, String> params;

    public BaseAction(Context context) {
        this.context = context;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setRootView(BaseWidget baseWidget) {
        this.rootView = baseWidget;
    }

    /**
     * Reads the visitor's callback and copies its fields; when the callback is null it returns
     * early and leaves all copied fields as they were.
     */
    public void loadConfig() {
        templateInfo = config.getVisitCallback();
        if (config == null) {
            return;
        }
        templateInfo = config.getVisitCallback();

        if (templateInfo == null) {
            return;
        }
        params = templateInfo.getParams();
        nodeName = templateInfo.getNodeName();
        source = templateInfo.getSource();
        styleName = templateInfo.getStyleName();
        version = templateInfo.getVersion();
    }

    public void setConfig(TreeVisitor templateInfo) {
        this.config = templateInfo;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Handles a trigger; touch-driven actions get the MotionEvent as first argument.
     */
    public abstract boolean execute(Object... args);

    /** Lifecycle hooks of actions that run on their own (timer triggers); the touch-driven ones keep them empty. */
    public void createView() {
    }

    public void render() {
    }

    public void applyData(JSONObject data) {
    }

    public void start() {
    }

    public void refresh() {
    }

    public void setActive(boolean isActive) {
    }

    public void onUnbind() {
    }

    public static class Factory {
        /**
         * Returns null when the widget, the parent JSON, the built visitor or its callback is
         * missing, so callers must check the result.
         */
        public static BaseAction create(Context context, BaseWidget baseWidget, JSONObject father, JSONObject config) {
            if (baseWidget == null) {
                return null;
            }

            if (father == null) {
                return null;
            }

            TreeVisitor visitor = TreeVisitor.create(father, config);
            if (visitor == null) {
                return null;
            }

            TreeVisitor.VisitCallback info = visitor.getVisitCallback();
            if (info == null) {
                return null;
            }
            String source = info.getSource();
            // A source equal to this decoded value gets a DefaultAction with no creator lookup.
            if (TextUtils.equals(source, StringDecoder.decode(new byte[]{}, 84))) {
                DefaultAction defaultAction = new DefaultAction(context);
                defaultAction.setRootView(baseWidget);
                defaultAction.setConfig(visitor);
                defaultAction.loadConfig();
                return defaultAction;
            }
            ActionCreator creator = null;
            // An empty source, or one equal to a second decoded value, looks up the creator by
            // node name; any other source looks it up by version, and an unknown key yields null.
            if (TextUtils.isEmpty(source) || TextUtils.equals(source, StringDecoder.decode(new byte[]{}, 247))) {
                creator = CloseButtonPresenter.findCreator(info.getNodeName());
            } else {
                creator = CloseButtonPresenter.findCreator(info.getVersion());
            }
            if (creator == null) {
                return null;
            }

            BaseAction baseAction = creator.create(context);
            // setConfig must run before loadConfig, because loadConfig reads the callback from
            // config.
            baseAction.setRootView(baseWidget);
            baseAction.setConfig(visitor);
            baseAction.loadConfig();
            return baseAction;
        }
    }
}
