/*
 * Paints a shine band, slanted at 30 degrees, that sweeps across the widget as the widget's shine
 * value grows, clipped to the widget's rounded outline. parseAttributes reads the band width and a
 * color or gradient spec from the JSON. onSizeChanged records the size and builds the clip path.
 * draw rebuilds the band and its shader for the current shine value.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.bytedance.adsdk.ugeno.util.DimensionParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShimmerEffect extends BaseEffect {
    /**
     * The band's edges lean by tan(30°) ≈ 0.577 pixels horizontally per pixel of height; cos and
     * sin orient the shader across those edges.
     */
    private static final float angleRad = (float) Math.toRadians(30);
    private static final float tanAngle = (float) Math.tan(angleRad);
    private static final float cosAngle = (float) Math.cos(angleRad);
    private static final float sinAngle = (float) Math.sin(angleRad);
    private boolean useGradient = true;
    private Paint paint;
    private int sweepWidth;
    /**
     * The band's width measured across its slanted edges, which is also the length of the shader's
     * color run.
     */
    private float gradientLength;
    private int color;
    private int midColor;
    private ColorParser.GradientInfo gradient;

    private int width;
    private int height;
    private Path shapePath;
    private Path clipPath;
    private float cornerRadius;

    @Override
    public List<PropertyValuesHolder> createHolders() {
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(getName(), 0, 1f);

        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(propertyValuesHolder);

        return holders;
    }

    public ShimmerEffect(BaseWidget parent, JSONObject json) {
        super(parent, json);
        paint = new Paint();
        paint.setAntiAlias(true);
        clipPath = new Path();
        // Set after the super constructor has returned, so only onSizeChanged uses it, never
        // parseAttributes.
        cornerRadius = parent.getDefaultCornerRadius();
        shapePath = new Path();
    }

    @Override
    public void parseAttributes() {
        // Band width from the JSON, defaulting to 30, converted to pixels by DimensionParser.
        sweepWidth = (int) DimensionParser.toPixels(container.getView().getContext(), (float) json.optInt(app.codec.text.strings.impl.StringDecoder.decode(new byte[]{}, 35), 30));
        String effectShineColor = json.optString(app.codec.text.strings.impl.StringDecoder.decode(new byte[]{}, 70), com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 85));
        if (TextUtils.isEmpty(effectShineColor)) {
            effectShineColor = app.codec.text.strings.impl.StringDecoder.decode(new byte[]{}, 122);
        }
        // A value with this prefix is parsed as a multi-color gradient. Anything else is a single
        // color, and the edge stops are derived from it by ColorParser.withAlpha with 32.
        if (effectShineColor.startsWith(app.codec.text.strings.impl.StringDecoder.decode(new byte[]{}, 2))) {
            gradient = ColorParser.parseGradient(effectShineColor);
        } else {
            midColor = ColorParser.parseColor(effectShineColor);
            color = ColorParser.withAlpha(midColor, 32);
            useGradient = false;
        }
        // For a sweep width of 30 pixels this is about 0.866 * 30 ≈ 26.
        gradientLength = cosAngle * sweepWidth;
    }

    /**
     * A new LinearGradient is built every frame because its start point follows moveX.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void draw(Canvas canvas) {
        try {
            if (container.getShine() > 0) {
                // Slanted band moving across the view with the animation progress
                float moveX = (width * tanAngle + width) * container.getShine();
                // The path is a parallelogram: its top edge runs from moveX to moveX + sweepWidth,
                // and its bottom edge is shifted left by height * tan(30°). For a width of 100 at
                // shine 1, moveX is 100 * 0.577 + 100 ≈ 158.
                shapePath.reset();
                shapePath.moveTo(moveX, 0);
                shapePath.lineTo(moveX - height * tanAngle, height);
                shapePath.lineTo(moveX - height * tanAngle + sweepWidth, height);
                shapePath.lineTo(moveX + sweepWidth, 0);
                shapePath.close();

                LinearGradient linearGradient;
                // The shader runs gradientLength along the 30° direction, perpendicular to the
                // band's edges; for a length of 26 the end point is offset by about (22.5, 13).
                float shineEndXFac = gradientLength * cosAngle;
                float shineEndYFac = gradientLength * sinAngle;

                // A plain color leaves gradient null, so the three-stop shader of color, midColor,
                // color is used instead.
                if (useGradient && gradient != null) {
                    linearGradient = new LinearGradient(
                            moveX, 0, moveX + shineEndXFac, shineEndYFac,
                            gradient.colors,
                            null,
                            Shader.TileMode.CLAMP
                    );
                } else {
                    linearGradient = new LinearGradient(
                            moveX, 0, moveX + shineEndXFac, shineEndYFac,
                            new int[]{color, midColor, color},
                            null,
                            Shader.TileMode.CLAMP
                    );
                }

                paint.setShader(linearGradient);

                if (clipPath != null) {
                    canvas.clipPath(clipPath, Region.Op.INTERSECT);
                }
                canvas.drawPath(shapePath, paint);
            }
        } catch (Throwable e) {

        }

    }

    @Override
    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;

        try {
            RectF rectF = new RectF(0, 0, w, h);
            // A rounded rectangle of the view's size with the parent's default corner radius; draw
            // intersects the canvas clip with it so the band stays inside the outline.
            clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        } catch (Throwable e) {

        }

    }
}
