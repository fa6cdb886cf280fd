/*
 * Arms a click-type countdown timer on a template node and reports the node's action once the
 * timer fires. execute binds this action to the root view and copies styling and task settings
 * from the image source extras into the timer. refresh installs the trigger listener and starts
 * counting when the view is shown, and setActive starts or stops the timer. Every start and stop
 * takes its length from getDuration, so the same JSON keys govern all of them.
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

public class ClickTimerTrigger extends BaseAction implements OnVisibilityListener {

    /**
     * Created in the constructor and recreated in execute if it is null, so the setters and start
     * calls can rely on it once execute has run.
     */
    private TriggerTimer timer;

    public ClickTimerTrigger(Context context) {
        super(context);
        // The 1 is the timer type; the listener installed in refresh reacts only to trigger
        // callbacks reporting this same type.
        timer = new TriggerTimer(context,
                1, AdSdkManager.get().getSettings());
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
        // Counting does not begin here: this entry point halts the timer, and counting starts only
        // from refresh or setActive(true).
        if (timer != null) {
            timer.stop(getDuration());
        }
    }

    @Override
    public void refresh() {
        // Starting is skipped while the view is not shown, so a hidden node never begins its
        // countdown.
        if (timer != null && rootView.getView().isShown()) {
            timer.setOnTriggerListener(new TriggerTimer.OnTriggerListener() {
                @Override
                public void onTrigger(int type) {
                    // Callbacks for other timer types are ignored, as is any callback arriving
                    // before an action listener has been attached.
                    if (listener != null && type == 1) {
                        listener.onAction(rootView, nodeName, config.getEventData());
                    }
                }
            });
            timer.start(getDuration());
        }

    }

    /**
     * Duration comes from the root view's data first. When that object exists its value wins even
     * if the key is absent, so data without the key yields 0 and the image source config is never
     * consulted. Only a null data object lets the image source config supply the value, and each
     * missing piece gives 0.
     */
    private int getDuration() {
        if (rootView == null) {
            return 0;
        }
        JSONObject data = rootView.getData();
        if (data != null) {
            return data.optInt(StringDecoder.decode(new byte[]{},
                    16), 0);
        }
        ImageSource imageSource = rootView.getImageSource();
        if (imageSource != null) {
            data = imageSource.getConfig();
            if (data != null) {
                return data.optInt(StringDecoder.decode(new byte[]{},
                        172), 0);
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
        // Recreates the timer if it has been cleared, so none of the setters below run on null.
        if (timer == null) {
            timer = new TriggerTimer(context,
                    1, AdSdkManager.get().getSettings());
        }
        ImageSource imageSource = rootView.getImageSource();
        if (imageSource != null) {
            Map<String, Object> imageSourceExtra = imageSource.getExtras();
            if (imageSourceExtra != null) {
                Object clickAreaRatio = imageSourceExtra.get(StringDecoder.decode(new byte[]{},
                        124));
                // Only Integer values are accepted. An Integer 1 becomes 1.0f, while a value
                // stored as a Double such as 0.5 fails the check and leaves the timer's ratio
                // unchanged.
                if (clickAreaRatio instanceof Integer) {
                    timer.setClickAreaRatio(((Integer) clickAreaRatio).floatValue());
                }
                Object countdownColor = imageSourceExtra.get(StringDecoder.decode(new byte[]{},
                        191));
                if (countdownColor instanceof Integer) {
                    timer.setCountdownColor((int) countdownColor);
                }
                Object tasksObj = imageSourceExtra.get(StringDecoder.decode(new byte[]{},
                        160));
                // Nested settings must arrive as a JSONObject; any other type, including a JSON
                // string, is skipped.
                if (tasksObj instanceof JSONObject) {
                    timer.setTaskConfig((JSONObject) tasksObj);
                }
                Object scale = imageSourceExtra.get(TextDecoder.decode(new byte[]{},
                        237));
                if (scale instanceof Integer) {
                    timer.setScale(((Integer) scale).floatValue());
                }
                Object containerSize = imageSourceExtra.get(StringDecoder.decode(new byte[]{},
                        65));

                if (containerSize instanceof JSONObject) {
                    timer.setMainConfig((JSONObject) containerSize);
                }
                Object innerSize = imageSourceExtra.get(TextDecoder.decode(new byte[]{},
                        119));
                if (innerSize instanceof JSONObject) {
                    timer.setSizeConfig((JSONObject) innerSize);
                }
                Object renderType = imageSourceExtra.get(StringDecoder.decode(new byte[]{},
                        133));
                if (renderType instanceof Integer) {
                    timer.setRenderType((int) renderType);
                }
            }
        }


        // Always reports false; configuring the timer is the only effect, and the listener and
        // countdown are set up later by refresh.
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
