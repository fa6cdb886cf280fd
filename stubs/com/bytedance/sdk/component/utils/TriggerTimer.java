// Stand-in for the ad SDK class com.bytedance.sdk.component.utils.TriggerTimer, which this repository lacks: a timer that tells its listener, with its trigger type, once a started duration (in seconds) has run out; the countdown look it is configured with is kept, not drawn.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class TriggerTimer {
    public interface OnTriggerListener {
        void onTrigger(int type);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int type;
    private OnTriggerListener listener;
    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTrigger(type);
            }
        }
    };
    private float clickAreaRatio;
    private int countdownColor;
    private float scale;
    private int renderType;
    private JSONObject taskConfig;
    private JSONObject mainConfig;
    private JSONObject sizeConfig;

    public TriggerTimer(Context context, int type, Object settings) {
        this.type = type;
    }

    public void setOnTriggerListener(OnTriggerListener listener) {
        this.listener = listener;
    }

    public void start(int durationSeconds) {
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, Math.max(0, durationSeconds) * 1000L);
    }

    public void stop(int durationSeconds) {
        handler.removeCallbacks(fire);
    }

    public void setClickAreaRatio(float ratio) { clickAreaRatio = ratio; }
    public void setCountdownColor(int color) { countdownColor = color; }
    public void setScale(float value) { scale = value; }
    public void setRenderType(int value) { renderType = value; }
    public void setTaskConfig(JSONObject config) { taskConfig = config; }
    public void setMainConfig(JSONObject config) { mainConfig = config; }
    public void setSizeConfig(JSONObject config) { sizeConfig = config; }
}
