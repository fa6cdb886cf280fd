/*
 * Renders an interactive express template into a host ViewGroup and keeps it hidden until the
 * render listener reports a show. render() reads the ad's size rule, takes a cached template or
 * loads one asynchronously, and posts a RenderTask on the group. RenderCallback then stores the
 * content view, keeps it GONE, attaches it and calls showExpressView. The shown flag and
 * contentView are shared between the listener and that callback, so the view becomes visible only
 * once both a content view exists and onShow has run, in either order.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import app.support.strings.codec.bytes.TextDecoder;
import com.bytedance.sdk.openadsdk.core.reporting.AdRectReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.express.UgenExpressView;
import com.bytedance.sdk.openadsdk.view.event.JsonEventSender;
import com.support.strings.codec.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class ExpressRenderer extends BaseInteractRenderer {

    /**
     * Handed out by getRenderListener; onHide and onShow toggle the shown flag and content
     * visibility, and onReport forwards the ad state to the rect reporter when the display config
     * reports a supported version.
     */
    private final RenderListener renderListener;
    private final AdRectReporter touchHelper;
    private UgenExpressView expressView2;

    private boolean shown = false;
    /**
     * Starts at 2 and is replaced by the size rule's priority on each render call that has a host
     * group.
     */
    private int renderType = 2;
    /**
     * Set by RenderCallback on a successful render and cleared by release.
     */
    private View contentView;

    public ExpressRenderer(AdModel data, boolean show, InteractListener listener, InteractEventSender rc) {
        super(data, listener, rc);
        this.renderListener = new RenderListener() {
            @Override
            public void onLoad(boolean load) {
            }

            @Override
            public void onHide() {
                // Hides the content view only if it has already been rendered; a later onShow can
                // make it visible again.
                setShown(ExpressRenderer.this,false);
                if (getContentView(ExpressRenderer.this)!= null) {
                    getContentView(ExpressRenderer.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onShow() {
                // The flag must be set before showExpressView, whose visibility check reads it.
                setShown(ExpressRenderer.this,true);
                showExpressView(ExpressRenderer.this);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onReport() {
                if (!AdDisplayConfig.isSupportedVersion()) {
                    return;
                }
                if (getTouchHelper(ExpressRenderer.this)!= null) {
                    getTouchHelper(ExpressRenderer.this).reportAdState(ExpressRenderer.this.adModel);
                }
            }
        };
        this.touchHelper = new AdRectReporter(data);
        this.show = show;
    }

    // Accessors used by the render callbacks.
    public static UgenExpressView getExpressView(ExpressRenderer renderer) {
        return renderer.expressView2;
    }

    public static AdRectReporter getTouchHelper(ExpressRenderer renderer) {
        return renderer.touchHelper;
    }

    public static int getRenderType(ExpressRenderer renderer) {
        return renderer.renderType;
    }

    public static View getContentView(ExpressRenderer renderer) {
        return renderer.contentView;
    }

    /**
     * Returns the value passed in so the caller can use it directly.
     */
    public static View setContentView(ExpressRenderer renderer, View contentView) {
        renderer.contentView = contentView;
        return contentView;
    }

    public static UgenExpressView setExpressView(ExpressRenderer renderer, UgenExpressView expressView) {
        renderer.expressView2 = expressView;
        return expressView;
    }

    public static void showExpressView(ExpressRenderer renderer) {
        renderer.showViewIfShown();
    }

    public static void renderFromJson(ExpressRenderer renderer, JSONObject json, ViewGroup group, View view, boolean animated) {
        renderer.renderFromJson(json, group, view, animated);
    }

    public static boolean setShown(ExpressRenderer renderer, boolean shown) {
        renderer.shown = shown;
        return shown;
    }

    /**
     * Call this before render or checkTouch, which both use the size rule directly.
     */
    public boolean isAvailable() {
        return AdDisplayConfig.hasSizeRule(this.adModel);
    }

    @Override
    public boolean checkTouch(int x, int y) {
        // Delegates the x and y check to the size rule of this ad.
        return AdDisplayConfig.getSizeRule(this.adModel).isSizeAllowed(x, y);
    }

    public void setTouchCallback(JsonEventSender listener) {
        touchHelper.setCallback(listener);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public RenderListener getRenderListener() {
        return renderListener;
    }

    public void render(final ViewGroup group, final View view, final boolean animated) {
        // Without a host group nothing is rendered; a failure event carrying this renderer's type
        // and the value 100 is sent instead.
        if (group == null) {
            HashMap<String, Object> valueMap = new HashMap<>();
            valueMap.put(StringDecoder.decode(new byte[]{}, 7), this.getType());
            valueMap.put(TextDecoder.decode(new byte[]{}, 41), 100);
            this.eventSender.sendEvent(false, valueMap);
            return;
        }
        String url = AdDisplayConfig.getSizeRule(this.adModel).getUrl();
        String title = AdDisplayConfig.getSizeRule(this.adModel).getTitle();
        renderType = AdDisplayConfig.getSizeRule(this.adModel).getPriority();

        JSONObject data = UgenoAdUtils.getCachedTemplate(url, title);
        // A missing or empty cached template starts an asynchronous load; its callback parses the
        // string and posts the render, and any parse error is dropped, so nothing is shown and no
        // failure event is sent.
        if (data == null || data.length() <= 0) {
            UgenoAdUtils.loadTemplate(url, title, new TemplateCallback() {
                @Override
                public void onLoaded(String js) {
                    try {
                        JSONObject json = new JSONObject(js);
                        renderFromJson(json, group, view, animated);
                    } catch (Throwable e) {
                        // ignored
                    }
                }
            });
        } else {
            renderFromJson(data, group, view, animated);
        }
    }

    /**
     * Visibility needs both a rendered content view and a prior onShow; whichever of the two
     * arrives last triggers it.
     */
    private void showViewIfShown() {
        if (this.contentView != null && shown) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the content view reference and destroys the express view if one was set; the shown
     * flag is left as it is.
     */
    public void release() {
        contentView = null;
        if (expressView2 != null) {
            expressView2.destroy();
        }
    }

    private void renderFromJson(final JSONObject json, final ViewGroup group, final View view, final boolean animated) {
        // View.post defers the RenderTask to the UI thread's queue, which also covers renders
        // started from the asynchronous template callback.
        group.post(new RenderTask(this, view, json, group, animated));
    }

}
