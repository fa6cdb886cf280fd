/*
 * Sends report events from dynamic-template views to a ReportCallback. bindView and onReset both
 * lead to reportView, which reads the view's integer tag as the report type; sendReport then
 * builds ReportParams from ViewTracker state, the current view's visible position and size, and
 * three id tags. setInteractive sets a flag so the next bindView only stores its view, and
 * registers the container with ExposureManager; onReset later reports again if the container is
 * exposed, forcing extraType to 1, and then calls the interact listener. Nothing is reported until
 * setReportCallback supplies a callback.
 */
package com.bytedance.sdk.openadsdk.core.render.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.countdown.ReportCallback;
import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicViewCallback;
import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.device2.ExposureManager;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.feature.prompt.guard.PromptGuard;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.ReportParams;
import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.click.ExposureCallback;
import com.guard.text.codec.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 动态模板埋点追踪
 */
public class DynamicViewTracker extends AdClickHandler implements DynamicViewCallback, ExposureCallback {
    private AdModel adModel;
    /**
     * Integer.MIN_VALUE means unset; setExtra reads it from data, refreshIfVisible forces it to 1,
     * and every report carries it in extraInfo.
     */
    private int extraType = Integer.MIN_VALUE;
    private boolean interactive;
    private InteractListener interactListener;
    private ReportCallback reportCallback;
    /**
     * Held weakly so the tracker does not keep the container alive; each use checks get() for
     * null.
     */
    private WeakReference<ViewGroup> containerRef;

    public DynamicViewTracker(AdModel model, WeakReference<ViewGroup> container) {
        super(null);
        this.adModel = model;
        this.containerRef = container;
    }

    /**
     * Last view passed to bindView, reused by refreshIfVisible; it stays null until the first
     * bindView.
     */
    private View view;

    private void reportView(View view) {
        try {
            // The tag must be an Integer. A null or non-Integer tag, or a null view before any
            // bindView, throws, and the generic handler only logs it, so no report is sent.
            int reportType = (int) view.getTag();
            sendReport(view, reportType);
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils2.logThrowable(e);
            e.getMessage();
        } catch (Exception e) {
            LogUtils2.logMessage(StringDecoder.decode(new byte[]{}, 143), e.getMessage());
        }
    }

    private JSONObject buildExtra(View view) {
        return new JSONObject();
    }

    @Override
    public void onAttach(View view) {
        ViewTracker.startTrack(view);
    }

    @Override
    public void setReportCallback(ReportCallback callback) {
        this.reportCallback = callback;
    }

    // Set while interactive; the next bindView is then skipped once
    private volatile boolean skipNextRender = false;

    @Override
    public void setInteractive(boolean interactive, InteractListener listener) {
        // The flag is set whatever the interactive value is.
        this.skipNextRender = true;
        this.interactive = interactive;
        this.interactListener = listener;
        if (this.containerRef != null && this.containerRef.get() != null) {
            // Registration happens only while the container still exists.
            ExposureManager.register(this.containerRef, this);
        }
    }

    private void refreshIfVisible() {
        // Reports only when the container is still alive and ExposureManager considers it exposed.
        if ((containerRef != null && containerRef.get() != null) && ExposureManager.isExposed(containerRef.get())) {
            extraType = 1;
            reportView(this.view);
        }
    }

    @Override
    public void setExtra(JSONObject data) {
        if (null == data) {
            return;
        }
        // A missing key writes Integer.MIN_VALUE back, clearing any earlier value instead of
        // keeping it.
        extraType = data.optInt(app.codec.text.decode.impl.StringDecoder.decode(new byte[]{}, 121), Integer.MIN_VALUE);
    }

    @Override
    public void onDetach(View view) {
        ViewTracker.stopTrack(view);
    }

    /**
     * 触发绑定视图
     */
    @Override
    public void bindView(View view, AdEventParams eventParams) {
        this.view = view;
        // The first bindView after setInteractive consumes the flag and only stores the view;
        // later calls report normally.
        if (skipNextRender) {
            skipNextRender = false;
            return;
        }
        reportView(view);
    }

    private void sendReport(View view, int type) {
        // Without a callback nothing happens, and PromptGuard.active is not set either.
        if(reportCallback != null) {
            if(interactive && null != this.adModel) {
                PromptGuard.active = true;
            }
            // Position and size default to zeros when there is no current view or a helper returns
            // null.
            int[] locationOnScreen = new int[2];
            int[] size = new int[2];
            View currentView = ViewTracker.getCurrentView();
            if (currentView != null) {
                int[] visibleLocationOnScreen = ScreenUtils2.getVisibleLocationOnScreen(currentView);
                if (visibleLocationOnScreen != null) {
                    locationOnScreen = visibleLocationOnScreen;
                }
                int[] tmpViewSize = ScreenUtils2.getViewSize(currentView);
                if (tmpViewSize != null) {
                    size = tmpViewSize;
                }
            }
            JSONObject extraInfo = new JSONObject();
            try {
                if(view instanceof TextView) {
                    CharSequence text = ((TextView) view).getText();
                    // A TextView whose text contains a decoded marker adds a boolean flag to
                    // extraInfo.
                    if(text != null && text.toString().contains(StringDecoder.decode(new byte[]{}, 202))) {
                        extraInfo.put(StringDecoder.decode(new byte[]{}, 11), true);
                    }
                }

                // Any JSON failure is ignored, and the report still goes out with whatever was
                // added.
                extraInfo.putOpt(StringDecoder.decode(new byte[]{}, 212), extraType);
            } catch (Throwable t) {
            }

            // String.valueOf turns a missing tag into the text "null" rather than a null field.
            String tapPartId = String.valueOf(view.getTag(2097610715));
            String tapBtnId = String.valueOf(view.getTag(2097610714));
            String tapBtnName = String.valueOf(view.getTag(2097610713));

            // The tags map as part id to tagId, button id to groupId and button name to adKey.
            ReportParams reportParams = new ReportParams.Builder().slotId(ViewTracker.getSlotId()).
                    adId(ViewTracker.getAdId()).creativeId(ViewTracker.getCreativeId()).materialId(ViewTracker.getMaterialId()).
                    pageId(ViewTracker.getPageId()).sourceId(ViewTracker.getSourceId()).
                    locationX(locationOnScreen[0]).locationY(locationOnScreen[1]).width(size[0]).height(size[1]).
                    extra(buildExtra(view)).reportType(String.valueOf(type)).
                    groupId(tapBtnId).tagId(tapPartId).adKey(tapBtnName).timestamp(ViewTracker.getTimestamp()).
                    extra(extraInfo).pageUrl(ViewTracker.getPageUrl()).build();

            reportCallback.report(view, type, reportParams);
        }
    }

    @Override
    public void onReset() {
        // Runs before the flag is cleared, using the stored view; clearing it lets the next
        // bindView report even if the skip was never consumed.
        refreshIfVisible();
        skipNextRender = false;
        if (interactListener != null) {
            interactListener.onInteract();
        }
    }


}
