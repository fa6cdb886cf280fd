/*
 * An image view that draws its drawable clipped to a rounded rectangle, scaled so the image covers
 * the whole view. The constructor reads the corner radius from a styled attribute. onDraw turns
 * the drawable into a bitmap, sets it as a scaled shader on the shared Paint, and fills a rounded
 * rectangle the size of the view. setRadius only stores the value.
 */
package com.telvirix.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mykj.mjqlzs.R;

public class RoundedImageView extends AppCompatImageView {

    /**
     * This default is always overwritten in the constructor, becoming 0 when the attribute is not
     * set.
     */
    private int radius = 10; // 圆角半径
    private Matrix matrix;
    private BitmapShader shader;
    private Paint paint;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);    //抗锯齿
        // The attribute array has one entry, so index 0 below reads that attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ie7});
        radius = typedArray.getDimensionPixelOffset(0,0);

    }

    /**
     * A BitmapDrawable's own bitmap is used directly. Any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size, or at the view size when that size is not positive
     * (a ColorDrawable reports -1).
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A negative radius is clamped to 0, which gives square corners.
        if(radius < 0) {
            radius = 0;
        }
        Bitmap bitmap = getBitmapFromDrawable(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        int width = getWidth();
        int height = getHeight();
        float scale = 1.0f;
        // Taking the larger ratio makes the image cover the view. E.g. a 200x100 bitmap in a
        // 100x100 view gives scaleW 0.5 and scaleH 1.0, so the scale is 1.0. The scale is anchored
        // at the origin, so the right half is cut off rather than centered.
        if(bitmap.getWidth() != width || bitmap.getHeight() != height) {
            float scaleW = width * 1.0f / bitmap.getWidth();
            float scaleH = height * 1.0f / bitmap.getHeight();
            scale = Math.max(scaleW, scaleH);
        }

        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF drawRect = new RectF(0, 0, getWidth(), getHeight());
        // The same radius is used for both x and y corner curves.
        canvas.drawRoundRect(drawRect, radius, radius, paint);
    }

    /**
     * invalidate is not called, so the new radius shows on the next redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
