/*
 * Runs one dynamic-template render. render() schedules a timeout and then starts template parsing,
 * either at once on the main thread or through a posted runnable. The loader's LayoutListener
 * callback cancels the timeout, sorts the parsed DynamicElement tree, adjusts its layout and hands
 * it to the root view. The root view reports back through onRenderSuccess, which forwards the
 * outcome once to the RenderLayout given to render(), so render() must come first. Each error code
 * has a 12x form for DynamicRenderTask loaders and an 11x form for other loaders; clicks are
 * forwarded to an optional TimerHost.
 */
package com.bytedance.sdk.component.adexpress.dynamic.render;

import app.codec.StringDecoder;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.countdown.RenderHost;
import com.bytedance.sdk.component.adexpress.countdown.RenderLayout;
import com.bytedance.sdk.component.adexpress.countdown.RenderListener;
import com.bytedance.sdk.component.adexpress.countdown.RenderResult;
import com.bytedance.sdk.component.adexpress.countdown.TimerHost;
import com.bytedance.sdk.component.adexpress.cache.WebResourceCache;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationTarget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.listener.DynamicListener;
import com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutListener;
import com.bytedance.sdk.component.adexpress.dynamic.layout.DynamicRenderTask;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateRenderer;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.utils.TaskScheduler;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.strings.codec.core.TextDecoder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DynamicRenderer implements RenderHost, RenderListener {

    private DynamicRootView rootView;
    private TemplateRenderer dynamicLoader;
    private Context context;
    private RenderConfig adModel;
    private RenderLayout renderCallback;
    /**
     * Set by render() and cleared by cancelTimeout() once the layout is parsed; if it fires first,
     * the root view gets a failure.
     */
    private ScheduledFuture<?> timeoutFuture;

    /**
     * Lets onRenderSuccess act only the first time; it is never reset, so later results on this
     * instance are ignored.
     */
    private AtomicBoolean renderStarted = new AtomicBoolean(false);

    /**
     * When true, parsing is posted to the deferred handler and the parsed tree is rendered on
     * whatever thread delivers onLayoutParsed; volatile because it is read from those threads.
     */
    private volatile boolean deferred = false;
    private TimerHost clickListener;

    /**
     * Registering this as the root view's render listener routes its results to onRenderSuccess
     * and its clicks to onClick and onItemClick.
     */
    public DynamicRenderer(Context ctx, ThemeStatusBroadcastReceiver ts, boolean What, TemplateRenderer loader, RenderConfig config, DynamicListener dynamicListener) {
        this.context = ctx;
        rootView = new DynamicRootView(ctx, ts, What, config, dynamicListener);
        this.dynamicLoader = loader;
        this.adModel = config;
        rootView.setRenderListener(this);
    }

    public void setSoundMute(boolean isMute){
        this.rootView.setSoundMute(isMute);
    }

    /**
     * cancel(false) does not interrupt a timeout task that is already running; errors are logged,
     * not thrown.
     */
    private void cancelTimeout() {
        try {
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
        } catch (Throwable th) {
            LogUtils2.logError(th);
        }
    }

    /**
     * 渲染view
     */
    public DynamicRootView getRootView() {
        return rootView;
    }

    /**
     * 开始渲染
     */
    @Override
    public void render(RenderLayout renderCallback) {
        this.renderCallback = renderCallback;
        // 超时时间 < 0 直接结束
        int timeoutTime = adModel.getTimeout();
        // A negative timeout fails at once without scheduling anything, with 127 or 117 and the
        // timeout value appended to the message.
        if (timeoutTime < 0) {
            int errorCode = dynamicLoader instanceof DynamicRenderTask ? 127 : 117;
            rootView.notifyRenderFail(errorCode, new StringBuilder(TextDecoder.decode(new byte[]{}, 85)).append(timeoutTime).toString());
            return;
        }
        // 超时检测
        timeoutFuture = TaskScheduler.schedule(new RenderTimeoutTask(2), timeoutTime, TimeUnit.MILLISECONDS);

        // 解析模版，延迟模版无论在什么线程都可以直接调用
        if (deferred) {
            // 直接延迟解析模版任务
            MainHandler.getDeferredHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDynamicContent();
                }
            }, adModel.getRenderDelay());
            return;
        }

        // 如果在主线程解析，无延时可以直接执行
        if (Looper.getMainLooper() == Looper.myLooper() && adModel.getRenderDelay() <= 0) {
            loadDynamicContent();
        } else {
            // 不在主线程，或者主线程需要延时解析
            MainHandler.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDynamicContent();
                }
            }, adModel.getRenderDelay());
        }
    }

    /**
     * Only step 2 reports a failure (127 or 117); any other step value does nothing.
     */
    public class RenderTimeoutTask implements Runnable {
        private int step;
        public RenderTimeoutTask(int step){ this.step=step;}
        @Override
        public void run() {
            if (step == 2) {
                int errorCode = dynamicLoader instanceof DynamicRenderTask ? 127 : 117;
                getRootView().notifyRenderFail(errorCode, null);
            }
        }
    }

    /**
     * 解析模版
     */
    private void loadDynamicContent() {
        // 记录渲染类型
        adModel.getRenderMonitor().recordParseStart(getRenderType());
        // 校验模型
        JSONObject templateData = adModel.getData();
        // Data rejected by WebResourceCache.hasValueField fails with 123 or 113, and the message
        // records whether the data was null.
        if (!WebResourceCache.hasValueField(templateData)) {
            int errorCode = dynamicLoader instanceof DynamicRenderTask ? 123 : 113;
            rootView.notifyRenderFail(errorCode, new StringBuilder(StringDecoder.decode(new byte[]{}, 74))
                .append(templateData == null)
                .toString());
            return;
        }

        // 解析模型
        dynamicLoader.setListener(new LayoutListener() {
            @Override
            public void onLayoutParsed(final DynamicElement element) {
                // 超时失效
                cancelTimeout();
                // 记录模版流结束
                getAdModelOf(DynamicRenderer.this).getRenderMonitor().recordParseEnd(getRenderType());

                // 排序
                sortChildrenFor(DynamicRenderer.this, element);
                // 修正布局
                layoutTreeFor(DynamicRenderer.this, element);

                // 主线程渲染
                if (isDeferred(DynamicRenderer.this)) {
                    renderViewFor(DynamicRenderer.this, element);
                } else {
                    MainHandler.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            renderViewFor(DynamicRenderer.this, element);
                        }
                    });
                }

                // These colors are set right after posting, so they can run before the posted
                // renderView.
                if (getRootViewOf(DynamicRenderer.this) != null && element != null) {
                    getRootViewOf(DynamicRenderer.this).setBgColor(element.getText());
                    getRootViewOf(DynamicRenderer.this).setBgMaterialCenterCalcColor(element.getLabels());
                }
            }
        });
        dynamicLoader.render(adModel);
    }

    /**
     * These static helpers reach private fields and methods of the given instance; the parse
     * listener above uses them.
     */
    public static DynamicRootView getRootViewOf(DynamicRenderer instance) {
        return instance.rootView;
    }

    public static RenderConfig getAdModelOf(DynamicRenderer instance) {
        return instance.adModel;
    }

    public static TemplateRenderer getLoaderOf(DynamicRenderer instance) {
        return instance.dynamicLoader;
    }

    public static void sortChildrenFor(DynamicRenderer instance, DynamicElement element) {
        instance.sortChildren(element);
    }

    public static void layoutTreeFor(DynamicRenderer instacne, DynamicElement element) {
        instacne.layoutTree(element);
    }

    public static void renderViewFor(DynamicRenderer instance, DynamicElement element) {
        instance.renderView(element);
    }

    public static boolean isDeferred(DynamicRenderer instance) {
        return instance.deferred;
    }

    public static void cancelPending(DynamicRenderer instance) {
        instance.cancelTimeout();
    }

    /**
     * A root view with no children counts as a failed render in onRenderSuccess.
     */
    private boolean hasChildViews() {
        if (rootView == null) {
            return false;
        }
        return rootView.getChildCount() != 0;
    }



    public static void startLoad(DynamicRenderer instance) {
        instance.loadDynamicContent();
    }

    /**
     * 渲染模版
     */
    @Override
    public View getView() {
        return getContentView();
    }

    public void pause() {
        rootView.pause();
    }

    public void resume() {
        rootView.resume();
    }

    /**
     * 渲染类型
     */
    @Override
    public int getRenderType() {
        // Returns 3 for DynamicRenderTask loaders and 2 otherwise; the same split chooses the
        // error codes.
        if (dynamicLoader instanceof DynamicRenderTask) {
            return 3;
        }
        return 2;
    }

    /**
     * 模版渲染
     */
    private void renderView(DynamicElement element) {
        // A null parse result fails with 123 or 113, before any render start is recorded.
        if (element == null) {
            int errorCode = dynamicLoader instanceof DynamicRenderTask ? 123 : 113;
            rootView.notifyRenderFail(errorCode, TextDecoder.decode(new byte[]{}, 237));
            return;
        }

        // 记录渲染事件
        adModel.getRenderMonitor().recordRenderStart(getRenderType());

        try {
            rootView.render(element, getRenderType());
        } catch (Exception e) {
            // Any exception from rootView.render becomes a 128 or 118 failure with the exception
            // message appended.
            int errorCode = dynamicLoader instanceof DynamicRenderTask ? 128 : 118;
            rootView.notifyRenderFail(errorCode, new StringBuilder(TextDecoder.decode(new byte[]{}, 93)).append(e.getMessage()).toString());
        }
    }

    /**
     * 布局子View排序
     */
    private void sortChildren(DynamicElement element ){
        if(element == null) {
            return;
        }
        List<DynamicElement> children = element .getChildren();
        if (children != null && children.size() > 0 ) {
            //先消兄弟节点
            Collections.sort(children, new Comparator(){

                @Override
                public int compare(Object o1, Object o2) {
                    return compareElements((DynamicElement) o1 ,(DynamicElement) o2);
                }

                public int compareElements(DynamicElement e1 ,DynamicElement e2){
                    AdTemplateInfo t1 = e1.getStyle().getTemplateInfo();
                    AdTemplateInfo t2 = e2.getStyle().getTemplateInfo();
                    if(t1 != null && t2 != null){
                        if(t1 .getColorIndex() >= t2 .getColorIndex()){
                            return 1;
                        }else{
                            return -1;
                        }
                    }
                    return 0;
                }
            });
            //最后深度优先
            for(DynamicElement child :children ){
                if(child != null) {
                    sortChildren(child);
                }
            }
        }
    }

    /**
     * Works bottom-up and mutates the tree in place. w is reset for each child, but r keeps the
     * last match across all children.
     */
    private void layoutTree(DynamicElement element ){
        if(element == null) {
            return;
        }
        float r = 0;
        List<DynamicElement> children = element .getChildren();
        if (children != null && children.size() > 0 ) {
            for (DynamicElement child : children) {
                float w = 0;
                // Only children whose width is at most the parent width minus their bottom are
                // scanned for a matching grandchild type.
                if(child .getWidth() <= (element.getWidth() - child .getBottom()) ) {
                    final List<DynamicElement> ts = child.getChildren();
                    if (ts != null && ts.size() > 0) {
                        for (DynamicElement t : ts) {
                            String type = t.getStyle().getType();
                            String text = StringDecoder.decode(new byte[]{}, 59);
                            if(type.equals(text)){
                                w = t.getStyle().getWidthDelta();//宽的增量
                                // Example: w = -20, element width 300, child width 100 and right
                                // offset 5 give r = 20 + 300 - 100 + 5 = 225. getTemplateInfo()
                                // must not be null here.
                                r = -w +element.getWidth()-child.getWidth() + child.getStyle().getTemplateInfo().getRightOffset(); //右位置的增量
                            }
                        }
                    }
                }
                // The child is processed before this element becomes parent-relative, so the child
                // subtracts this element's unconverted right and width.
                layoutTree(child);
                //作用对象是child子view
                if(w <= -15) {
                    child.setBottom(child.getBottom() - w);//位置左移
                    child.setWidth(child.getWidth() + w);
                    for(DynamicElement t: child.getChildren()){
                        t .setWidth(t.getWidth() - w);
                    }
                }
            }
        }

        // The root has no parent, so it keeps its own values and the r adjustment below is
        // skipped.
        DynamicElement pr = element .getParent();
        if(pr == null){
            return;
        }

        // Right and width become differences from the parent's values, for example width 120 under
        // a parent of 300 gives -180.
        float R = element.getRightValue() - pr.getRightValue() ;
        float W = element.getWidth() - pr.getWidth() ;
        element .setRight(R);
        element .setWidth(W);
        // A positive r narrows this element, raises its bottom and widens each direct child by the
        // same amount.
        if( r > 0) {
            element.setWidth(element.getWidth() - r);
            element.setBottom(element.getBottom() + r);
            for(DynamicElement child :element.getChildren()){
                //作用于element的首层孩子
                child .setWidth(child.getWidth() + r);
            }
        }
    }

    /**
     * Walks the content view tree depth-first and calls release on each AnimationTarget, children
     * before their parent.
     */
    public void release() {
        releaseViews(getContentView());
    }

    private void releaseViews(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                releaseViews(((ViewGroup) view).getChildAt(i));
            }
        }

        if (view instanceof AnimationTarget) {
            ((AnimationTarget) view).release();
        }
    }

    public DynamicRootView getContentView() {
        return getRootView();
    }

    public void setDeferred(boolean isDefer) {
        this.deferred = isDefer;
    }

    public void setClickListener(TimerHost clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onRenderSuccess(RenderResult result) {
        // The first call wins; any later success or failure report is dropped.
        if (renderStarted.get()) {
            return;
        }

        renderStarted.set(true);
        // Success needs a successful result and at least one child view; the root is then
        // stretched to MATCH_PARENT before it is passed on. Any other result is sent to
        // onRenderFail with the result's own code and message, including a successful result with
        // an empty root.
        if (result.isSuccess() && hasChildViews()) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(layoutParams);
            renderCallback.onRenderSuccess(getContentView(), result);
            return;
        }
        renderCallback.onRenderFail(result.getErrorCode(), result.getErrorMsg());
    }

    @Override
    public void onClick(View clickView, int action, ClickInfo clickInfo) {
        // Clicks are dropped while no listener is set.
        if (clickListener != null) {
            clickListener.onClick(clickView, action, clickInfo);
        }
    }

    @Override
    public void onItemClick(View clickView, int action, ClickInfo clickInfo, int index) {
        if(clickListener != null) {
            clickListener.onItemClick(clickView, action, clickInfo, index);
        }
    }
}
