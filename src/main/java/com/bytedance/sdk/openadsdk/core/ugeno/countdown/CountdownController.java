/*
 * Drives countdown and skip widgets from ad extension JSON and from playback timing that the
 * caller pushes in. The constructor reads a total length, an optional alternate duration and a
 * skip threshold. bindComponents and bindPlayer attach the widgets and the listener, and setTiming
 * and setSkipTiming supply current values. start posts message 100 to a main-looper handler. Each
 * time it is handled, the message is posted again 200 ms later and the remaining time and skip
 * visibility are recomputed from the current fields, until stop clears the handler queue.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.countdown;

import app.codec.strings.runtime.impl.StringDecoder;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.anim.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownLabel;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownProgressView;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownRingView;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipButton;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipVisibility;
import com.runtime.strings.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CountdownController implements MessageHandler.MessageCallback {

    private int currentTime;
    private int startTime;
    private int delayOffset;
    private int duration;
    private int skipShowTime;
    private int skipTotalTime;
    private int totalDuration;
    private int actualDuration;
    /**
     * When true, updateCountdown measures against actualDuration and currentTime. Otherwise it
     * uses totalDuration and startTime.
     */
    private boolean useActualDuration;
    private int skipThreshold;

    private BaseWidget countdownView;
    private BaseWidget skipVisibility;
    private BaseWidget countdownRingView;
    private BaseWidget progressView;
    private BaseWidget skipView;
    private BaseWidget mediaView;

    private ViewTreeBuilder listener;

    /**
     * Bound to the main looper, so every tick and widget update runs on the UI thread.
     */
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);

    public CountdownController(JSONObject extInfo) {
        // With null info every duration and the threshold stay 0, so the skip state counts as
        // visible from the first tick.
        if (extInfo == null) return;

        JSONObject durationInfo = extInfo.optJSONObject(TextDecoder.decode(new byte[]{}, 167));
        JSONObject skipInfo = extInfo.optJSONObject(StringDecoder.decode(new byte[]{}, 140));
        String templateExtInfo = extInfo.optString(StringDecoder.decode(new byte[]{}, 202), "");

        if (durationInfo != null) {
            JSONObject totalDur = durationInfo.optJSONObject(StringDecoder.decode(new byte[]{}, 184));
            if (totalDur != null) {
                totalDuration = totalDur.optInt(StringDecoder.decode(new byte[]{}, 0));
            }
            int key = durationInfo.optInt(StringDecoder.decode(new byte[]{}, 67), 0);
            int value = durationInfo.optInt(StringDecoder.decode(new byte[]{}, 198), 0);
            // The alternate duration is used only when the flag equals 1. Any other value leaves
            // the total from the nested object in charge.
            if (key == 1) {
                actualDuration = value;
                useActualDuration = true;
            }
        }

        if (skipInfo != null) {
            int type = skipInfo.optInt(TextDecoder.decode(new byte[]{}, 26), 0);
            // Type 8 reads the threshold from a different key than all other types. A missing key
            // gives 0.
            if (type == 8) {
                skipThreshold = skipInfo.optInt(TextDecoder.decode(new byte[]{}, 164), 0);
            } else {
                skipThreshold = skipInfo.optInt(StringDecoder.decode(new byte[]{}, 158), 0);

            }

        }

        // The template string can switch the alternate duration back off after it was enabled
        // above. Malformed JSON is ignored and leaves the earlier choice in place.
        if (!TextUtils.isEmpty(templateExtInfo)) {
            try {
                JSONObject ext = new JSONObject(templateExtInfo);
                boolean disableActual = ext.optBoolean(TextDecoder.decode(new byte[]{}, 116), false);
                if (disableActual) {
                    useActualDuration = false;
                }
            } catch (JSONException ignored) {
            }
        }
    }

    private void updateCountdown() {

        int total;
        int watched;
        if (useActualDuration) {
            total = actualDuration;
            watched = currentTime;
        } else {
            total = totalDuration;
            watched = startTime;
        }

        // The listener receives the raw watched value, before delayOffset is added.
        if (listener != null && mediaView != null) {
            listener.dispatchEvent(mediaView, StringDecoder.decode(new byte[]{}, 165), watched);
        }

        int playedWithOffset = watched + delayOffset;
        int remain = Math.max(0, total - playedWithOffset);

        boolean skipVisible = playedWithOffset >= skipThreshold || remain == 0;

        // The instanceof checks skip unbound (null) slots and widgets of other types, so any
        // subset of components can be bound.
        if (countdownView instanceof CountdownLabel) {
            countdownView.setVisibility(View.VISIBLE);
            ((CountdownLabel) countdownView).setCountdown(remain, playedWithOffset, duration);
        }

        if (skipVisibility instanceof SkipVisibility) {
            ((SkipVisibility) skipVisibility).setVisible(skipVisible);
        }

        if (countdownRingView instanceof CountdownRingView) {
            ((CountdownRingView) countdownRingView).setProgress(total, playedWithOffset, remain, skipVisible);
        }

        if (progressView instanceof CountdownProgressView) {
            ((CountdownProgressView) progressView).setProgress(remain, playedWithOffset, duration);
        }

        if (countdownRingView instanceof CountdownRingView) {
            ((CountdownRingView) countdownRingView).setProgress(total, playedWithOffset, remain, skipVisible);
        }

        if (skipView instanceof SkipButton) {
            ((SkipButton) skipView).setSkipTiming(skipShowTime, skipTotalTime);
        }
    }

    private boolean hasComponents() {
        // progressView is not part of this check, so binding only a progress view does not let
        // start run the loop.
        return countdownView != null || skipVisibility != null || countdownRingView != null || skipView != null;
    }

    public void stop() {
        // Clears every pending message on this handler, which ends the self-reposting tick chain.
        handler.removeCallbacksAndMessages(null);
    }

    public void bindPlayer(ViewTreeBuilder listener, BaseWidget mediaView) {
        this.listener = listener;
        this.mediaView = mediaView;
    }

    public void bindComponents(BaseWidget countdownView, BaseWidget skipVisibility, BaseWidget countdownRingView, BaseWidget progressView, BaseWidget skipView) {
        this.countdownView = countdownView;
        this.skipVisibility = skipVisibility;
        this.countdownRingView = countdownRingView;
        this.progressView = progressView;
        this.skipView = skipView;
    }

    @Override
    public void handleMessage(Message msg) {
        // The next tick is queued before the update runs, so an exception in updateCountdown does
        // not stop the chain.
        switch (msg.what) {
            case 100:
                handler.sendEmptyMessageDelayed(100, 200L);
                updateCountdown();
                break;
        }
    }

    public void start() {
        // Each call that passes the check starts its own chain, so calling it twice without stop
        // doubles the update rate.
        if (hasComponents()) {
            handler.sendEmptyMessage(100);
        }
    }

    public void setTiming(int startTime, int currentTime, int delayOffset, int duration) {
        // Only stores the values. The running loop reads them on its next tick, within about 200
        // ms.
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.delayOffset = delayOffset;
        this.duration = duration;
    }

    public void setSkipTiming(int skipShowTime, int skipTotalTime) {
        this.skipShowTime = skipShowTime;
        this.skipTotalTime = skipTotalTime;
    }


}
