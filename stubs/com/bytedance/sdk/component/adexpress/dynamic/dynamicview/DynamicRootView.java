// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView
// (the root view of a dynamic-rendered ad), which this repository lacks: only the members its callers use. The
// renderer is not rebuilt: render() places the widget that WidgetFactory gives for the root element and reports
// the result to the render listener.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.countdown.RenderListener;
import com.bytedance.sdk.component.adexpress.countdown.RenderResult;
import com.bytedance.sdk.component.adexpress.dynamic.listener.DynamicListener;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.dynamic.render.WidgetFactory;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;

import java.util.Map;

/**
 * Keeps the render config and listener it was built with, and stores the mute, background and
 * pause settings without reading them again; the theme receiver and the boolean flag given to the
 * constructor are not kept.
 */
public class DynamicRootView extends FrameLayout {
    private final RenderConfig renderRequest;
    private final DynamicListener dynamicListener;
    private RenderListener renderListener;
    private boolean soundMute;
    private boolean paused;
    private String bgColor;
    private Map<Integer, String> bgMaterialCenterCalcColor;

    public DynamicRootView(Context context, ThemeStatusBroadcastReceiver themeReceiver, boolean flag, RenderConfig renderRequest, DynamicListener dynamicListener) {
        super(context);
        this.renderRequest = renderRequest;
        this.dynamicListener = dynamicListener;
    }

    public RenderConfig getRenderRequest() { return renderRequest; }

    public void setRenderListener(RenderListener renderListener) { this.renderListener = renderListener; }

    public void setSoundMute(boolean soundMute) { this.soundMute = soundMute; }

    public void setBgColor(String bgColor) { this.bgColor = bgColor; }

    public void setBgMaterialCenterCalcColor(Map<Integer, String> colors) { this.bgMaterialCenterCalcColor = colors; }

    public void pause() { paused = true; }

    public void resume() { paused = false; }

    public void render(DynamicElement element, int renderType) {
        DynamicBaseWidget widget = WidgetFactory.createWidget(getContext(), this, element);
        if (widget != null) {
            addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (renderListener != null) {
            renderListener.onRenderSuccess(new RenderResult(widget != null, 0, null));
        }
    }

    public void notifyRenderFail(int errorCode, String errorMsg) {
        if (renderListener != null) {
            renderListener.onRenderSuccess(new RenderResult(false, errorCode, errorMsg));
        }
    }
}
