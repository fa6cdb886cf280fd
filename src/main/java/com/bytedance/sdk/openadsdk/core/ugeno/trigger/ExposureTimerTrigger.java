/*
 * Runs an exposure-type countdown for a template node and fires the node's action when the timer
 * reports completion. Unlike the click variant, execute both copies scale, render type and size
 * settings from the image source extras and installs the trigger listener. refresh only starts the
 * countdown when the view is shown. Start and stop lengths come from getDuration, which reads the
 * root view data before the image source config.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.trigger;

import app.codec.text.strings.runtime.StringDecoder;

import android.content.Context;

import com.bytedance.adsdk.ugeno.model.ImageSource;
import com.bytedance.adsdk.ugeno.anim.OnVisibilityListener;
import com.bytedance.adsdk.ugeno.anim.VisibilityChangeEvent;
import com.bytedance.adsdk.ugeno.action.BaseAction;
import com.bytedance.sdk.component.utils.TriggerTimer;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.guard.text.codec.TextDecoder;

import java.util.Map;

import org.json.JSONObject;

public class ExposureTimerTrigger extends BaseAction implements OnVisibilityListener {

    private TriggerTimer timer;

    public ExposureTimerTrigger(Context context) {
        super(context);
        // Type 2 here must match the type checked in the listener that execute installs.
        timer = new TriggerTimer(context,
                2, AdSdkManager.get().getSettings());
    }

    @Override
    public void onUnbind() {
    }

    @Override
    public void render() {

    }

    @Override
    public void createView() {

    }

    @Override
    public void start() {
        // Halts the timer; counting starts only from refresh or setActive(true).
        if (timer != null) {
            timer.stop(getDuration());
        }
    }

    @Override
    public void refresh() {
        // Starting is gated on the view being shown, and the listener must already have been set
        // by execute for completion to reach the action listener.
        if (timer != null && rootView.getView().isShown()) {
            timer.start(getDuration());
        }
    }

    /**
     * Same precedence as the click trigger: non-null root data decides the result, defaulting to 0
     * when its key is missing, and the image source config is read only when that data is null.
     * For example, empty data returns 0 even if the config holds a duration.
     */
    private int getDuration() {
        if (rootView == null) {
            return 0;
        }
        JSONObject data = rootView.getData();
        if (data != null) {
            return data.optInt(StringDecoder.decode(new byte[]{},
                    57), 0);
        }
        ImageSource imageSource = rootView.getImageSource();
        if (imageSource != null) {
            data = imageSource.getConfig();
            if (data != null) {
                return data.optInt(StringDecoder.decode(new byte[]{},
                        3), 0);
            }
        }
        return 0;
    }

    @Override
    public void onVisibilityEvent(VisibilityChangeEvent visibilityChangeEvent) {

    }

    @Override
    public boolean execute(Object... params) {
        rootView.setActionTarget(this);
        if (timer == null) {
            timer = new TriggerTimer(context,
                    2, AdSdkManager.get().getSettings());
        }
        ImageSource imageSource = rootView.getImageSource();
        if (imageSource != null) {
            Map<String, Object> imageSourceExtra = imageSource.getExtras();
            if (imageSourceExtra != null) {
                Object scale = imageSourceExtra.get(TextDecoder.decode(new byte[]{},
                        30));
                // Integer values only; the integer is widened to float for the timer, so 2 becomes
                // 2.0f and a Double is ignored.
                if (scale instanceof Integer) {
                    timer.setScale(((Integer) scale).floatValue());
                }
                Object renderType = imageSourceExtra.get(StringDecoder.decode(new byte[]{},
                        96));
                if (renderType instanceof Integer) {
                    timer.setRenderType((int) renderType);
                }
                Object tasksObj = imageSourceExtra.get(TextDecoder.decode(new byte[]{},
                        81));
                if (tasksObj instanceof JSONObject) {
                    timer.setMainConfig((JSONObject) tasksObj);
                }
                Object containerSize = imageSourceExtra.get(TextDecoder.decode(new byte[]{},
                        17));

                if (containerSize instanceof JSONObject) {
                    timer.setSizeConfig((JSONObject) containerSize);
                }
            }
            // The listener is attached only when an image source exists; without one, execute
            // leaves the timer without a listener and completion is never forwarded.
            timer.setOnTriggerListener(new TriggerTimer.OnTriggerListener() {
                @Override
                public void onTrigger(int type) {
                    if (listener != null && type == 2) {
                        listener.onAction(rootView, nodeName, config.getEventData());
                    }
                }
            });
        }


        // Always false; the effect is the configured timer, which refresh or setActive starts
        // later.
        return false;
    }

    @Override
    public void setActive(boolean isActive) {
        if (timer != null) {
            if (isActive) {
                timer.start(getDuration());
            } else {
                timer.stop(getDuration());
            }
        }
    }

    @Override
    public void applyData(JSONObject data) {

    }
}
