/*
 * Draws a countdown ring: a filled circle, a stroked arc that grows clockwise from the top and a
 * centred block of text. startCountDown runs a CountDownTimer that updates sweepAngle every 50 ms
 * and invalidates the view. onDraw reads sweepAngle to draw the arc. The listener hears onCancel
 * at every start and onFinish when the timer ends. When a dimension is not EXACTLY, onMeasure
 * sizes the view from the text layout built in the constructor.
 */
package com.telvirix.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mykj.mjqlzs.R;
import com.strings.pool.data.TextDecoder;

public class CircleProgressView extends View {

    public interface CountDownListener {
        void onFinish();

        void onCancel();
    }

    /**
     * The public fields are read when painting, but the paints copy colours and sizes only in the
     * constructor, so later changes to these fields do not restyle the view.
     */
    public int arcColor;
    public int circleColor;
    public Paint circlePaint;
    public int textColor;
    public Paint arcPaint;
    public float strokeWidth;
    public String text;
    public StaticLayout textLayout;
    public float textSize;
    public final static String TAG = CircleProgressView.class.getSimpleName();
    public CountDownListener countDownListener;
    public float sweepAngle = 0.0f;
    /**
     * The countdown length, read both when the timer is created and on every tick.
     */
    public long durationMillis = 4000;
    public CountDownTimer timer;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The getColor, getDimension and getString indexes refer to positions in this array: 0
        // circle colour, 1 arc colour, 2 stroke width, 3 text, 4 text colour, 5 text size. All of
        // them are read before recycle.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.kox, R.attr.na3, R.attr.kbb, R.attr.gra, R.attr.qtj, R.attr.o0j});
        this.circleColor = obtainStyledAttributes.getColor(0, 1347769685);
        this.strokeWidth = obtainStyledAttributes.getDimension(2, 15.0f);
        this.arcColor = obtainStyledAttributes.getColor(1, -9774082);
        this.text = obtainStyledAttributes.getString(3);
        // When the text attribute is absent, a default text is used so that the layout below
        // always has a string to measure.
        if (this.text == null) {
            this.text = TextDecoder.decode(new byte[]{}, 108);
        }
        this.textSize = obtainStyledAttributes.getDimension(5, 50.0f);
        this.textColor = obtainStyledAttributes.getColor(4, -1);
        obtainStyledAttributes.recycle();
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setDither(true);
        this.circlePaint.setColor(this.circleColor);
        this.circlePaint.setStyle(Paint.Style.FILL);
        // The text paint exists only inside textLayout. That layout's width is the measured width
        // of the first (length+1)/2 characters; a 5-character text, for example, is measured on
        // its first 3.
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setDither(true);
        this.arcPaint.setColor(this.arcColor);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        // Wrap the text at roughly half its length so it spans two lines
        this.textLayout = new StaticLayout(this.text, textPaint, (int) textPaint.measureText(this.text.substring(0, (this.text.length() + 1) / 2)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    public void setCountDownTimerListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Each start first calls onCancel, even when no countdown was running, and cancels any earlier
     * timer so that only one timer updates sweepAngle.
     */
    public void startCountDown() {
        Log.d(TAG, TextDecoder.decode(new byte[]{}, 31) + this.sweepAngle);
        if (this.countDownListener != null) {
            this.countDownListener.onCancel();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        // Resetting here makes the next frame show an empty ring before the first tick arrives.
        this.sweepAngle = 0.0f;
        this.timer = new CountDownTimer(this.durationMillis, 50) {

            public void onTick(long millisUntilFinished) {
                // Elapsed time is turned into degrees. With durationMillis 4000 and 3000 ms left,
                // this gives 1000/4000*360 = 90.
                CircleProgressView.this.sweepAngle = ((float) (CircleProgressView.this.durationMillis - millisUntilFinished)) / ((float) CircleProgressView.this.durationMillis) * 360.0f;
                Log.d(TAG, TextDecoder.decode(new byte[]{}, 209) + CircleProgressView.this.sweepAngle);
                CircleProgressView.this.invalidate();
            }

            public void onFinish() {
                // The last tick may stop short of zero remaining time, so the sweep is set to a
                // full 360 here before onFinish is reported.
                CircleProgressView.this.sweepAngle = 360.0f;
                CircleProgressView.this.invalidate();
                Log.d(TAG, TextDecoder.decode(new byte[]{}, 146) + CircleProgressView.this.sweepAngle);
                if (CircleProgressView.this.countDownListener != null) {
                    CircleProgressView.this.countDownListener.onFinish();
                }
            }
        }.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int min = Math.min(measuredWidth, measuredHeight);
        int centerX = measuredWidth / 2;
        int centerY = measuredHeight / 2;
        // The radius is half the smaller side, so the circle always fits inside the view.
        int radius = min / 2;
        canvas.drawCircle(centerX, centerY, radius, this.circlePaint);
        RectF rectF;
        // The arc's bounds form a square around the centre, inset by half the stroke so the stroke
        // stays inside the circle. For example, 200x100 with stroke 10 gives radius 50 and a
        // rectangle from 55,5 to 145,95.
        if (measuredWidth > measuredHeight) {
            rectF = new RectF(((float) (centerX - radius)) + (this.strokeWidth / 2.0f), (this.strokeWidth / 2.0f) + 0.0f, ((float) (centerX + radius)) - (this.strokeWidth / 2.0f), ((float) measuredHeight) - (this.strokeWidth / 2.0f));
        } else {
            rectF = new RectF(this.strokeWidth / 2.0f, ((float) (centerY - radius)) + (this.strokeWidth / 2.0f), ((float) measuredWidth) - (this.strokeWidth / 2.0f), (((float) radius) + ((float) centerY)) - (this.strokeWidth / 2.0f));
        }
        // An angle of -90 starts the arc at twelve o'clock, and a positive sweep draws it
        // clockwise.
        canvas.drawArc(rectF, -90.0f, this.sweepAngle, false, this.arcPaint);
        // Moving the origin to centerX lets the CENTER-aligned paint centre each line on it, and
        // shifting up by half the layout height centres the block vertically.
        canvas.translate(centerX, centerY - (this.textLayout.getHeight() / 2));
        this.textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // For AT_MOST or UNSPECIFIED modes, the text layout's own size is used and the parent's
        // AT_MOST limit is not applied.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = size;
        } else {
            width = this.textLayout.getWidth();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            size = this.textLayout.getHeight();
        } else {
            size = heightSize;
        }
        setMeasuredDimension(width, size);
    }
}
