/*
 * Reports a single click for a template card from raw touch coordinates. onTemplateReady registers
 * this view as the container's touch listener and writes two entries into the template JSON, one
 * of them the computed width percent. bindView then looks up a child widget whose animation is
 * stopped on the first press or on detach. onTouch records the down position and time on
 * ACTION_DOWN and the up position on ACTION_UP, after which reportClick sends one event and the
 * clickReported flag mutes every later touch.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component;

import app.codec.text.runtime.support.StringDecoder;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.anim.TouchListener;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.multipro.model.StateInfo;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdTimingReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdMetrics;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import org.json.JSONObject;

/**
 * 点击卡片：根据触摸上报点击事件。
 */
public class ClickTrackingView extends BaseTemplateView implements TouchListener {
    private BaseWidget templateView;
    /**
     * Set after the first ACTION_UP; once true, onTouch returns at once, so each instance reports
     * at most one click.
     */
    private boolean clickReported;
    /**
     * Raw screen coordinates and the down time are captured by onTouch and copied into the metrics
     * in reportClick.
     */
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private long downTime;

    public ClickTrackingView(Activity activity, ViewGroup container, AdTimingReporter statsSink, AdModel nativeInfo, String clickCreativeId, int templateId, StateInfo stateInfo) {
        super(activity, container, statsSink, nativeInfo, clickCreativeId, templateId, stateInfo);
    }

    private int getWidthPercent() {
        int widthMode = AdCountdownUtils.getWidthMode(adModel);
        // Scales the width factor by the width mode and truncates toward zero, e.g. factor 33 with
        // mode 50 gives 16.5, cast to 16.
        int per = (int) (adModel.getWidthFactor() * widthMode / 100.0);
        return per;
    }

    /**
     * Hides the bound widget and cancels its running animation; does nothing when bindView found
     * no widget.
     */
    private void cancelAnimation(){
        if (templateView!=null){
            templateView.setVisibility(View.GONE);
            View v = templateView.getView();
            if (v !=null && v.getAnimation()!=null) {
                v.getAnimation().cancel();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the widget animation so it does not keep running after the view leaves the window.
        cancelAnimation();
    }

    @Override
    public void onTemplateReady(JSONObject json) {
        container.setTouchListener(this);
        // A JSON failure here is logged and swallowed, so the template still proceeds without
        // these entries.
        try {
            json.put(StringDecoder.decode(new byte[]{}, 132), com.alvotec.strings.runtime.StringDecoder.decode(new byte[]{}, 44));
            json.put(StringDecoder.decode(new byte[]{}, 46), getWidthPercent());
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    @Override
    public void bindView(BaseWidget<View> pagRootWidget) {
        templateView = pagRootWidget.findWidget(com.alvotec.strings.runtime.StringDecoder.decode(new byte[]{}, 1));
    }

    /**
     * 上报一次点击事件，之后不再重复上报。
     */
    private void reportClick(MotionEvent event) {

        if (!clickReported) {

            int adType = ScreenUtils2.getDensityDpi(SdkContext.getContext());
            float rate = ScreenUtils2.getDensity(SdkContext.getContext());
            float scale = ScreenUtils2.getScaledDensity(SdkContext.getContext());

            // The down and up coordinates, down time, event time, tool type and device id go into
            // the builder in this order, alongside screen density figures and the current
            // orientation.
            final AdMetrics metrics = new AdMetrics.Builder().setRatio(downX).setDensity(downY).setHeightDp(upX)
                    .setWidthDp(upY).setDurationMs(downTime).setStartTime(event.getEventTime()).setDuration(event.getToolType(0))
                    .setSequence(event.getDeviceId()).setTemplateId(templateId).setOrientation(AdSdkManager.getSettings().isPortrait()? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE)
                    .setAdTypeId(adType).setRate(rate).setScaleX(scale).build();

            AdEventReporter.reportFullAdEvent(StringDecoder.decode(new byte[]{}, 226), adModel, metrics, tag, true, null, -1, false);
        }
        clickReported = true;
    }

    @Override
    public void onTouch(BaseWidget widget, MotionEvent event) {
        // Null events are ignored, as is any touch after the click has been reported.
        if (event == null || clickReported) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getDownTime();
                downX = event.getRawX();
                downY = event.getRawY();
                // The first press stops the card animation before the finger lifts.
                cancelAnimation();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();
                reportClick(event);
                break;
        }
    }

}
