/*
 * Reveals a widget's view step by step and sweeps a transparent-to-white gradient band along the
 * edge being revealed. createHolders animates two properties from 0 to 1, and parseAttributes
 * reads the shader type. onSizeChanged stores the size and builds the gradient for that type. On
 * each frame, draw reads the container's rub-in progress, clears the still-hidden part and paints
 * the band over the revealed part. parseAttributes must run before onSizeChanged, which
 * dereferences shaderType, and draw uses the gradient built there.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import app.codec.strings.text.decode.TextDecoder;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.AnimationType;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.shared.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 微光效果绘制器。
 *
 * 微光效果指的是在某个元素上面绘制一个半透明的线性渐变蒙版
 */
public class ShimmerPainter extends BaseEffect {

    private String shaderType;
    private View view;
    private PorterDuffXfermode xfermode;
    private Paint paint;
    /**
     * Paints the gradient band and is kept apart from paint, which carries the CLEAR mode.
     */
    private Paint shaderPaint;
    private LinearGradient gradient;
    private Matrix matrix; // 着色器变换矩阵
    private float width;
    private float height;

    public ShimmerPainter(BaseWidget container, JSONObject json) {
        super(container, json);
        view = container.getView();
        paint = new Paint();
        paint.setAntiAlias(true);
        // 为视图开启硬件层
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        shaderPaint = new Paint();
        matrix = new Matrix();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        // Both properties run from 0 to 1: one is named by a fixed constant, the other by the
        // shimmer animation type's property name.
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(TextDecoder.decode(new byte[]{}, 132),
                0F, 1);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(AnimationType.SHIMMER.getPropertyName(),
                0F, 1);

        ArrayList<PropertyValuesHolder> holderList = new ArrayList<>();
        holderList.add(holder1);
        holderList.add(holder2);
        return holderList;
    }

    @Override
    public void parseAttributes() {
        shaderType = json.optString(StringDecoder.decode(new byte[]{}, 58), TextDecoder.decode(new byte[]{}, 155));
    }

    @Override
    public void draw(Canvas canvas) {
       try {
           // Nothing is drawn while rub-in progress is 0 or below.
           if (container.getRubIn() > 0) {
               // For example, width 300, height 100 and rub-in 0.4 give offsetW 120 and offsetH
               // 40.
               int offsetW = (int) (width * container.getRubIn());
               int offsetH = (int) (height * container.getRubIn());
               paint.setXfermode(xfermode);
               if (shaderType.equals(StringDecoder.decode(new byte[]{}, 149))) {
                   canvas.drawRect(0, offsetH, width, height, paint);
                   // 微光沿y轴向下移动
                   matrix.setTranslate(0, offsetH);
                   gradient.setLocalMatrix(matrix);
                   shaderPaint.setShader(gradient);
                   // Over the last tenth of progress the band fades out: rub-in 0.95 gives alpha
                   // (int)(255 - 242.25) = 12, and 1.0 gives 0.
                   if (container.getRubIn() <= 1 && container.getRubIn() > 0.9f) {
                       // 微光逐渐消失
                       shaderPaint.setAlpha((int) (255 - container.getRubIn() * 255));
                   }
                   canvas.drawRect(0, 0, width, offsetH, shaderPaint);
               } else if (shaderType.equals(TextDecoder.decode(new byte[]{}, 68))) {
                   // 微光沿x轴向左移动
                   canvas.drawRect(0, 0, width - offsetW, height, paint);
                   // Puts the gradient's white end at x = width - offsetW, the left edge of the
                   // revealed right-hand strip.
                   matrix.setTranslate(width - offsetW, 0);
                   gradient.setLocalMatrix(matrix);
                   shaderPaint.setShader(gradient);
                   if (container.getRubIn() <= 1 && container.getRubIn() > 0.9f) {
                       // 微光逐渐消失
                       shaderPaint.setAlpha((int) (255 - container.getRubIn() * 255));
                   }
                   canvas.drawRect(width, height, width - offsetW, 0, shaderPaint);
               } else if (shaderType.equals(StringDecoder.decode(new byte[]{}, 42))) {
                   // 微光沿x轴向右移动
                   canvas.drawRect(offsetW, 0, width, height, paint);
                   // Puts the white end at x = offsetW, the right edge of the revealed left-hand
                   // strip, and shifts it down by the full height.
                   matrix.setTranslate(offsetW, height);
                   gradient.setLocalMatrix(matrix);
                   shaderPaint.setShader(gradient);
                   if (container.getRubIn() <= 1 && container.getRubIn() > 0.9f) {
                       // 微光逐渐消失
                       shaderPaint.setAlpha((int) (255 - container.getRubIn() * 255));
                   }
                   canvas.drawRect(0, 0, offsetW, height, shaderPaint);
               } else if (shaderType.equals(TextDecoder.decode(new byte[]{}, 48))) {
                   // 微光沿y轴向上移动
                   canvas.drawRect(0, 0, width, height - offsetH, paint);
                   // Puts the white end at y = height - offsetH, the top edge of the revealed
                   // bottom strip.
                   matrix.setTranslate(0, height - offsetH);
                   gradient.setLocalMatrix(matrix);
                   shaderPaint.setShader(gradient);
                   if (container.getRubIn() <= 1 && container.getRubIn() > 0.9f) {
                       // 微光逐渐消失
                       shaderPaint.setAlpha((int) (255 - container.getRubIn() * 255));
                   }
                   canvas.drawRect(width, height, 0, height - offsetH, shaderPaint);
               }
           }
       }catch (Throwable e){
        // Any throw while drawing is caught and logged instead of leaving draw. One case is a null
        // gradient, left by a type that onSizeChanged did not match.
        LogUtils2.logMessage(TextDecoder.decode(new byte[]{}, 144), e.getMessage());
       }
    }

    // 宽高变化时更新线性着色器
    @Override
    public void onSizeChanged(int w, int h) {
        // Every size change is stored, not only the first one, and the gradient is rebuilt, so the
        // band follows the current size.
        width = w;
        height = h;
        if (shaderType.equals(TextDecoder.decode(new byte[]{}, 167))) {
            // Each gradient fades from transparent to white and ends at (0,0), and CLAMP extends
            // the end colours beyond the endpoints; this one rises one full height above the
            // origin. If no type matches, the previous gradient, or null, is kept.
            gradient = new LinearGradient(0, -height,
                    0, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
        } else if (shaderType.equals(TextDecoder.decode(new byte[]{}, 221))) {
            gradient = new LinearGradient(width, 0,
                    0, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
        } else if (shaderType.equals(StringDecoder.decode(new byte[]{}, 231))) {
            // This gradient runs diagonally, from (-width, 0) to (0, height).
            gradient = new LinearGradient(-width, 0,
                    0, height, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
        } else if (shaderType.equals(StringDecoder.decode(new byte[]{}, 133))) {
            gradient = new LinearGradient(0, height,
                    0, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
        }
    }
}
