/*
 * Builds a widget tree from template JSON and fills it with content data, always on the main
 * thread. load either renders at once when called on the main looper or posts the work to the main
 * handler. loadTemplate reports success or failure to the per-call RenderCallback and to the stats
 * sink. The loader registers itself on the builder, so depth-one nodes reach the LoadCallback set
 * through setCallback and touches are forwarded to the listener set through setTouchListener; both
 * setters therefore belong before load.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.TouchListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.anim.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.visitor.TreeVisitor;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.report.AdTimingReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderCallback;

import org.json.JSONObject;

/**
 * 模板加载器：
 * - 使用 ViewTreeBuilder 将模板 JSON 解析成 UI 树并填充数据
 * - 注册点击与触摸监听器，回调外部处理
 */
public class UgenoTemplateLoader implements TouchListener, ClickListener {

    private AdTimingReporter statsSink;
    /**
     * Root widget of the most recent load; replaced on each call.
     */
    private BaseWidget<View> templateView;
    private String templateName;
    private int templateId;
    private LoadCallback callback;
    private Context context;
    private TouchListener touchListener;

    /**
     * 构造函数。
     */
    public UgenoTemplateLoader(Context context, AdTimingReporter statsSink, String pagName, int pagId) {
        this.context = context;
        this.statsSink = statsSink;
        templateName = pagName;
        templateId = pagId;
    }

    /**
     * 渲染模板并填充数据。
     */
    private void loadTemplate(JSONObject template,
                              JSONObject contentJson,
                              RenderCallback callback) {
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        templateView = builder.createFromData(template);
        // A null tree means the template could not be built; the error is reported with code -1
        // and an empty message.
        if (templateView == null) {
            if (statsSink != null) {
                statsSink.reportError(-1, com.alvotec.strings.runtime.StringDecoder.decode(new byte[]{}, 105));
            }
            if (callback != null) {
                callback.onFail(-1, "");
            }
        } else {
            // Registers this loader on the builder for both roles it implements, touch and click
            // handling, before the content data is applied.
            builder.setTracker(this);
            builder.setRenderFactory(this);
            builder.updateData(contentJson);
            statsSink.reportFinish(0L);
            if (callback != null) {
                callback.onSuccess(templateView);
            }
        }
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 加载模板，保证在主线程执行。
     */
    public void load(JSONObject template,
                     JSONObject contentJson,
                     RenderCallback callback) {
        // On the main thread the template renders synchronously; from any other thread the work is
        // posted and the callback fires later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadTemplate(template, contentJson, callback);
        } else {
            AdRuntimeState.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    loadTemplate(template, contentJson, callback);
                }
            });
        }
    }

    @Override
    public void render(TreeNode b, RenderTarget view, RenderCompletion callback) {
        if (b == null) {
            return;
        }

        // Only nodes at depth one are passed on; deeper nodes, or a missing LoadCallback, are
        // ignored.
        if (b.getDepth() == 1){
            if (this.callback != null) {
                this.callback.onResult(b);
            }
        }
    }

    @Override
    public void dispatch(BaseWidget widget, String key, TreeVisitor.VisitCallback callback) {

    }

    @Override
    public void onTouch(BaseWidget widget, MotionEvent event) {
        // Touches are dropped when no listener has been set.
        if (touchListener !=null){
            touchListener.onTouch(widget, event);
        }
    }

    public interface LoadCallback {
        void onResult(TreeNode node);
    }
}
