/*
 * Turns the JSON data carried by a RenderConfig into a DynamicElement tree and hands the root to
 * the LayoutListener given through setListener. render either parses at once on the calling thread
 * or posts the same work to TaskScheduler. parseAndRender then reads several template parts from
 * the data, builds the tree with TemplateNodeParser, attaches optional text and labels, and
 * reports the root. A failure while building the tree is logged and ends the call without
 * notifying the listener.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutListener;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.utils.TaskScheduler;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.ooo.ooOo.O.OO;

import org.json.JSONObject;

public class DynamicRenderTask implements TemplateRenderer {
    private LayoutListener listener;

    @Override
    public void setListener(LayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void render(final RenderConfig layer) {
        // Render mode 1 runs synchronously, so the listener is called before render returns; any
        // other mode runs the work on a scheduler thread and calls the listener there.
        if (layer.getRenderMode() == 1) {
            parseAndRender(layer);
        } else {
            TaskScheduler.execute(
                    new NamedRunnable(ooO0O0OO.ooO0O0OO(new byte[]{}, 208)) {
                        @Override
                        public void run() {
                            renderTask(DynamicRenderTask.this, layer);
                        }
                    },
                    5);
        }
    }

    public static void renderTask(DynamicRenderTask task, RenderConfig layer) {
        task.parseAndRender(layer);
    }

    private void parseAndRender(RenderConfig layer) {
        JSONObject configJson;
        DynamicElement root;
        try {
            JSONObject source = layer.getData();
            String templateText = source.optString(ooO0O0OO.ooO0O0OO(new byte[]{}, 56));
            JSONObject templateJson = new JSONObject(templateText);
            configJson = source.optJSONObject(OO.ooO0O0OO(new byte[]{}, 141));
            JSONObject extraJson = source.optJSONObject(ooO0O0OO.ooO0O0OO(new byte[]{}, 188));
            JSONObject optionsJson = new JSONObject(source.optString(ooO0O0OO.ooO0O0OO(new byte[]{}, 28)));
            TemplateNodeParser parser = new TemplateNodeParser(templateJson, configJson, extraJson, optionsJson);
            // The template and options strings must parse as JSON and the config object must be
            // present; any exception here, including a missing config, is logged and the listener
            // is never called.
            root = parser.buildLayout(layer.getMaxWidth(), layer.getAdType(), configJson.optDouble(OO.ooO0O0OO(new byte[]{}, 100)), configJson.optString(ooO0O0OO.ooO0O0OO(new byte[]{}, 64)), layer);
        } catch (Exception e) {
            LogUtils2.logError(e);
            return;
        }
        // 可选的附加数据，解析失败时忽略
        try {
            JSONObject nestedJson = new JSONObject(configJson.optString(ooO0O0OO.ooO0O0OO(new byte[]{}, 199)));
            // Text is set before labels; if the nested string does not parse as JSON, neither is
            // applied.
            root.setText(nestedJson.optString(OO.ooO0O0OO(new byte[]{}, 61)));
            root.parseLabels(nestedJson.optJSONArray(OO.ooO0O0OO(new byte[]{}, 81)));
        } catch (Throwable ignored) {
        }
        try {
            // If setListener was never called this call throws, and like any exception from the
            // listener it is only logged.
            listener.onLayoutParsed(root);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }
}
