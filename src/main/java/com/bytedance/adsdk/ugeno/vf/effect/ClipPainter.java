/*
 * Erases part of a widget's view with a CLEAR paint, so that a region grows into view as the
 * container's stretch value rises toward 1. createHolders animates the named property from the
 * parsed start value to 1. parseAttributes reads that start value and the clip mode. onSizeChanged
 * fixes the size, and draw clears the mode's region on each frame. draw needs clipMode set by
 * parseAttributes, and a size from onSizeChanged; with zero size every cleared rectangle is empty.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import app.codec.strings.text.decode.TextDecoder;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.shared.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 裁剪动画效果，按动画进度用CLEAR模式擦除视图的部分区域
 */
public class ClipPainter extends BaseEffect {

    private float startValue;
    private String clipMode;
    private float width;
    private float height;
    private Paint paint = new Paint();
    private PorterDuffXfermode xfermode;
    private Path circlePath;
    private Path rectPath;
    private Path resultPath;

    /**
     * These flags stay true until the first positive size arrives for each dimension.
     */
    private boolean widthUnset = true;
    private boolean heightUnset = true;

    public ClipPainter(BaseWidget container, JSONObject json) {
        super(container, json);
        paint.setAntiAlias(true);
        // 为视图开启硬件层
        container.getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        circlePath = new Path();
        rectPath = new Path();
        resultPath = new Path();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        // The animator drives the property named by getName() from startValue up to 1.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getName(),
                startValue, 1);
        ArrayList<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(holder);
        return holders;
    }

    @Override
    public void parseAttributes() {
        startValue = (float) json.optDouble(StringDecoder.decode(new byte[]{}, 6), 0);
        clipMode = json.optString(StringDecoder.decode(new byte[]{}, 45), TextDecoder.decode(new byte[]{}, 75));
    }

    @Override
    public void draw(Canvas canvas) {
        // While stretch is 0 or below, nothing is cleared and the view shows whole.
        if (container.getStretch() > 0) {
            // The offsets are the revealed extent: width 200, height 100 and stretch 0.3 give
            // offsetW 60 and offsetH 30.
            int offsetW = (int) (width * container.getStretch());
            int offsetH = (int) (height * container.getStretch());
            paint.setXfermode(xfermode);
            if (clipMode.equals(TextDecoder.decode(new byte[]{}, 209))) {
                // Clears everything below offsetH, so only a top strip offsetH pixels tall shows,
                // and it grows downward.
                canvas.drawRect(0, offsetH, width, height, paint);
            } else if (clipMode.equals(TextDecoder.decode(new byte[]{}, 254))) {
                circlePath.reset();
                rectPath.reset();
                resultPath.reset();
                // The circle is centred with radius width times stretch, so on a 200-wide view it
                // touches the side edges at stretch 0.5; clearing both halves outside it leaves
                // only the circle visible.
                circlePath.addCircle(width / 2,
                        height / 2, offsetW, Path.Direction.CW);
                rectPath.addRect(width / 2, 0, width,
                        height, Path.Direction.CW);
                // 右半矩形减去圆形区域
                rectPath.op(circlePath, Path.Op.DIFFERENCE);
                // 左半矩形减去圆形区域
                resultPath.addRect(0, 0, width / 2,
                        height, Path.Direction.CW);
                resultPath.op(circlePath, Path.Op.DIFFERENCE);
                canvas.drawPath(rectPath, paint);
                canvas.drawPath(resultPath, paint);
            } else if (clipMode.equals(StringDecoder.decode(new byte[]{}, 126))) {
                // 清除偏移量右侧的矩形区域
                canvas.drawRect(offsetW, 0, width, height, paint);
            } else if (clipMode.equals(TextDecoder.decode(new byte[]{}, 232))) {
                // Clears the left part, leaving the rightmost offsetW pixels, which grow leftward.
                canvas.drawRect(0, 0, width - offsetW, height, paint);
            } else if (clipMode.equals(TextDecoder.decode(new byte[]{}, 13))) {
                // Clears the upper part, leaving a bottom strip offsetH pixels tall that grows
                // upward.
                canvas.drawRect(0, 0, width, height - offsetH, paint);
            }
        }
    }
    @Override
    public void onSizeChanged(int w, int h) {
        // Only the first positive width and height are kept, so later size changes do not alter
        // the clip area.
        if (w > 0 && widthUnset) {
            this.width = w;
            widthUnset = false;
        }
        if (h > 0 && heightUnset) {
            this.height = h;
            heightUnset = false;
        }
    }
}
