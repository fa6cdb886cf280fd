/*
 * Runs a task countdown on a web reward page and keeps the shared RewardCountdownManager in step
 * with it. onBind reads the threshold from the ad info, publishes it as the remaining seconds and
 * shows the task bar. Each unpaused tick then shows the count, lowers it, publishes the new value
 * and reschedules. At zero the tick shows a completion text, hides the bar 500 ms later and marks
 * the manager completed. The pause state is read from the manager, so whatever pauses the manager
 * also freezes this count.
 */
package com.kwad.components.core.page.web.reward;

import android.view.View;
import android.widget.TextView;

import app.codec.strings.bytes.decode.ByteStringDecoder;

import com.kwad.components.core.countdown.RewardCountdownManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.utils.ExceptionUtils;

public final class RewardTaskPresenter extends BasePagePresenter {
    private View taskLayout;
    private TextView taskTextView;
    private int taskCountdown;

    private Runnable taskCountdownTask = new Runnable() {
        @Override
        public final void run() {
            // Polls every 500 ms without changing the count.
            if (RewardCountdownManager.getInstance().isPaused()) {
                ExceptionUtils.runOnUiThreadDelay(this, 500);
                return;
            }
            // With a threshold of 3, ticks show 3, 2 and 1, publishing 2, 1 and 0. The next tick
            // completes, about four seconds after bind, and a threshold of 0 completes on the
            // first tick.
            if (taskCountdown > 0) {
                taskTextView.setText(String.format(ByteStringDecoder.decode(new byte[]{}, 152), taskCountdown));
                taskCountdown--;
                RewardCountdownManager.getInstance().setRemainingSeconds(taskCountdown);
                ExceptionUtils.runOnUiThreadDelay(this, 1000);
            } else {
                taskTextView.setText(ByteStringDecoder.decode(new byte[]{}, 33));
                ExceptionUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        taskLayout.setVisibility(View.GONE);
                    }
                }, 500);
                RewardCountdownManager.getInstance().setCompleted(true);
            }
        }
    };

    private void showTask() {
        // If onCreate found no views, nothing is shown or scheduled, though onBind has already
        // published the remaining seconds.
        if (taskLayout == null || taskTextView == null) {
            return;
        }
        taskTextView.setText(String.format(ByteStringDecoder.decode(new byte[]{}, 214), taskCountdown));
        taskLayout.setVisibility(View.VISIBLE);
        ExceptionUtils.runOnUiThreadDelay(taskCountdownTask, 1000);
    }

    @Override
    public final void onBind() {
        super.onBind();
        taskCountdown = AdInfoUtils.getRewardTaskThresholdTime(AdTemplateUtils.getAdInfo(mPageContext.mAdTemplate));
        RewardCountdownManager.getInstance().setRemainingSeconds(taskCountdown);
        showTask();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        taskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        taskTextView = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Only the tick is cancelled here.
        ExceptionUtils.cancelUiThreadTask(taskCountdownTask);
    }
}
