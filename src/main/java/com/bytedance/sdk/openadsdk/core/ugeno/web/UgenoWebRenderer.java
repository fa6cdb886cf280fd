/*
 * Renders an ad template into a container and turns template clicks and touches into ad actions.
 * render fetches the template JSON from the cache by id and version, or loads it asynchronously on
 * a miss. renderTemplate then builds the widget tree on the main handler, fills it with the ad
 * model's JSON and adds it to the container. renderTemplate also stores that JSON in contentJson,
 * which attachWebView and setDownloadListener hand to PageWebView, so they see data only once a
 * render has started. Depth-one nodes routed to render go to handleAction, while onTouch stores
 * pointer positions and times in eventTracker for the interaction listener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.web;

import app.codec.text.runtime.support.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.TemplateParams;
import com.bytedance.adsdk.ugeno.anim.TouchListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.anim.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.visitor.TreeVisitor;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.device2.DeviceReporter;
import com.bytedance.sdk.openadsdk.core.interaction.AdInteractionListener;
import com.bytedance.sdk.openadsdk.core.loader.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateCache;
import com.bytedance.sdk.openadsdk.core.ugeno.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;
import com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 模板渲染器：
 * - 通过 ViewTreeBuilder 构建元素树，并挂载到容器
 * - 处理模板内的点击与触摸事件
 */
public class UgenoWebRenderer implements TouchListener, ClickListener {
    private Context context;
    private AdModel nativeInfo;
    private ViewGroup container;
    /**
     * Set only by renderTemplate from the ad model; null until the first render.
     */
    private JSONObject contentJson;
    private TemplateBuilder templateInfo;
    /**
     * Root widget added to the container; also reachable through the static accessors.
     */
    private BaseWidget renderer;
    private AdEventParams eventTracker;
    private AdInteractionListener interactionListener;
    private RenderListener renderListener;
    /**
     * Extra values supplied through setExtras and placed under a single key in the template
     * params.
     */
    private Map<String, Object> extras;

    /**
     * 构造函数，接收上下文、容器、模板信息与广告模型。
     */
    public UgenoWebRenderer(Context context, ViewGroup container, TemplateBuilder templateInfo, AdModel nativeInfo) {
        this.context = context;
        this.container = container;
        this.templateInfo = templateInfo;
        this.nativeInfo = nativeInfo;
    }


    /**
     * 将内容数据交给 PageWebView。
     */
    public void attachWebView() {
        PageWebView.bindData(contentJson);
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * 设置下载监听
     */
    public void setDownloadListener(DownloadListener listener) {
        PageWebView.setDownloadListener(contentJson, listener);
    }

    /**
     * 渲染模板。
     */
    public void render() {
        // Without template info there is nothing to look up, so the listener gets error -1 and
        // rendering stops.
        if (templateInfo == null) {
            if (renderListener != null) {
                renderListener.onError(-1);
            }
            return;
        }
        String templateId = templateInfo.getTemplateId();
        String templateVersion = templateInfo.getTemplateVersion();
        JSONObject templateJson = UgenoTemplateCache.getInstance().getTemplate(templateId, templateVersion);
        // A cache miss loads the template asynchronously; success renders it and failure reports
        // error -1.
        if (templateJson == null) {
            TemplateLoader.load(templateInfo, new TemplateLoader.LoadCallback() {
                @Override
                public void onLoaded(JSONObject json) {
                    renderTemplate(json);
                }

                @Override
                public void onFailed() {
                    if (renderListener != null) {
                        renderListener.onError(-1);
                    }
                }
            });
        } else {
            renderTemplate(templateJson);
        }
    }

    /**
     * 解析模板 JSON 并构造 UI 树填充数据。
     */
    public void renderTemplate(JSONObject templateJson) {
        //解析模板并渲染
        final ViewTreeBuilder builder = new ViewTreeBuilder(context);
        // The ad model is converted once and shared by the posted task and the PageWebView
        // helpers.
        final JSONObject content = contentJson = nativeInfo.toJson();
        TemplateParams params = new TemplateParams();
        params.setContext(context);
        Map<String, Object> extraMap = new HashMap<>();
        // The whole extras map, possibly null, is nested under one key rather than merged.
        extraMap.put(StringDecoder.decode(new byte[]{}, 8), extras);
        params.setExtras(extraMap);
        builder.setTemplate(StringDecoder.decode(new byte[]{}, 236), params);
        builder.setRenderFactory(this);
        // Building, data binding and addView run in a posted task because Android view hierarchy
        // changes belong on the main thread; the task always runs later, even when called from the
        // main thread.
        AdRuntimeState.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                renderer = builder.createFromData(templateJson);
                if (renderer == null) {
                    if (renderListener != null) {
                        renderListener.onError(-1);
                    }
                    return;
                }
                builder.updateData(content);
                // The view is sized with the widget's own width and height rather than matching
                // the container.
                container.addView(renderer.getView(), new FrameLayout.LayoutParams(renderer.getWidth(),
                        renderer.getHeight()));
                if (renderListener != null) {
                    renderListener.onRendered(renderer.getView());
                }
            }
        });

    }

    /**
     * 接收模板内点击事件并分发处理。
     */
    @Override
    public void render(TreeNode b, RenderTarget view, RenderCompletion callback) {
        if (b == null) return;
        // Only nodes at depth one are treated as clicks; others are ignored.
        if (b.getDepth() == 1) {
            //处理点击事件
            handleAction(b, b.getJson());
        }
    }

    /**
     * 解析点击动作类型并分发到对应处理。
     */
    private void handleAction(TreeNode b, JSONObject jsonObject) {
        if (jsonObject == null) return;
        String act = jsonObject.optString(com.alvotec.strings.runtime.StringDecoder.decode(new byte[]{}, 226));
        // An absent or empty action string ends handling; unrecognized actions are ignored as
        // well.
        if (TextUtils.isEmpty(act)) return;
        if (act.equals(com.alvotec.strings.runtime.StringDecoder.decode(new byte[]{}, 162))) {
            if (interactionListener != null) {
                // Passes the clicked node's view together with the touch data gathered by onTouch.
                interactionListener.onInteraction(b.getInfo().getView(), eventTracker);
            }
        } else if (act.equals(StringDecoder.decode(new byte[]{}, 75))) {
            // The second action type skips the interaction listener and calls ClickHandler
            // directly with the ad model.
            ClickHandler.handleClick(context, nativeInfo);
        }
    }

    /**
     * 注入广告交互监听器。
     */
    public void setInteractionListener(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void dispatch(BaseWidget widget, String key, TreeVisitor.VisitCallback callback) {

    }

    /**
     * 记录模板内触摸信息，辅助点击上报。
     */
    @Override
    public void onTouch(BaseWidget widget, MotionEvent event) {
        // Device id, tool type and source are refreshed on every event, before the action-specific
        // fields.
        this.eventTracker.setDeviceId(event.getDeviceId());
        this.eventTracker.setToolType(event.getToolType(0));
        this.eventTracker.setSource(event.getSource());
        // getActionMasked strips the pointer index, so secondary-pointer actions and ACTION_CANCEL
        // update only the fields above.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                eventTracker.setDownPixelX((int) event.getRawX());
                eventTracker.setDownPixelY((int) event.getRawY());
                eventTracker.setDownX(event.getRawX());
                eventTracker.setDownY(event.getRawY());
                // Times are wall-clock milliseconds, not the event's uptime-based timestamps.
                eventTracker.setDownTime(System.currentTimeMillis());
                eventTracker.setToolType(event.getToolType(0));
                eventTracker.setDeviceId(event.getDeviceId());
                eventTracker.setSource(event.getSource());
                eventTracker.setTouched(true);
                DeviceReporter.recordTouchEvent(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Each move overwrites the up position, so it holds the last finger location even
                // if no ACTION_UP arrives.
                eventTracker.setUpX(event.getRawX());
                eventTracker.setUpY(event.getRawY());
                break;
            }
            case MotionEvent.ACTION_UP: {
                eventTracker.setUpX(event.getRawX());
                eventTracker.setUpY(event.getRawY());
                eventTracker.setUpTime(System.currentTimeMillis());
                break;
            }
        }
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    /**
     * These static accessors read or write the private fields from outside the class; setRenderer
     * returns the value it assigned.
     */
    public static ViewGroup getContainer(UgenoWebRenderer eiUgenoWebRendererImpl) {
        return eiUgenoWebRendererImpl.container;
    }

    public static BaseWidget getRenderer(UgenoWebRenderer eiUgenoWebRendererImpl) {
        return eiUgenoWebRendererImpl.renderer;
    }

    public static BaseWidget setRenderer(UgenoWebRenderer eiUgenoWebRendererImpl, BaseWidget renderer) {
        eiUgenoWebRendererImpl.renderer = renderer;
        return renderer;
    }

    public static RenderListener getRenderListener(UgenoWebRenderer eiUgenoWebRendererImpl) {
        return eiUgenoWebRendererImpl.renderListener;
    }
}
