package com.ixletro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the seconds left of a countdown, one tick a second, down to 0. */
public class CountDownView extends TextView {
    private long timeLength;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(String.valueOf(secondsLeft));
            if (secondsLeft > 0) {
                secondsLeft--;
                postDelayed(this, 1000L);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The countdown's whole length, in milliseconds. */
    public void setTimeLength(long millis) {
        this.timeLength = millis;
    }

    public long getTimeLength() {
        return timeLength;
    }

    /** Starts counting down from the given seconds. */
    public void start(int seconds) {
        removeCallbacks(tick);
        secondsLeft = seconds;
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
