/*
 * Runs a splash skip timer: the parent view ticks the seconds down on screen, while one delayed
 * callback, shared by start and stop, tells the listener when they run out.
 */
package com.cytezo;

import android.content.Context;
import android.util.AttributeSet;

import com.ixletro.CountDownView;

/** The splash ad's skip countdown: counts its seconds down and tells its listener when they run out. */
public class CountdownView extends CountDownView {
    public interface CountDownTimerListener {
        void onEnd(int requestTag);
    }

    /**
     * Used when the time length is 0 or less.
     */
    private static final int DEFAULT_SECONDS = 5;
    private CountDownTimerListener listener;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onEnd(0);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        // For example, 3500 ms gives 3 seconds, so the end comes after 3000 ms.
        int seconds = getTimeLength() > 0 ? (int) (getTimeLength() / 1000) : DEFAULT_SECONDS;
        // Clearing the pending end first keeps a restart from calling onEnd twice.
        removeCallbacks(end);
        start(seconds);
        postDelayed(end, seconds * 1000L);
    }

    public void stop() {
        // Only the end callback is cancelled; the parent's on-screen tick keeps running.
        removeCallbacks(end);
    }
}
