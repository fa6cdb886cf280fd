/*
 * Text widget that shows one compound drawable beside its text and swaps text and background
 * colors while pressed. setAttribute records the image source, the drawable side, the pressed text
 * color and the pressed background, which is a gradient or a solid color. render calls the parent
 * and then loadImage, which either resolves a local drawable by name or loads a bitmap
 * asynchronously and posts it to the UI thread. Both paths end in applyCompoundDrawable, which
 * picks the side from drawablePosition.
 */
package com.bytedance.adsdk.ugeno.widget.textdrawable;

import app.codec.strings.runtime.core.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.adsdk.ugeno.ImageCallbacks;
import com.bytedance.adsdk.ugeno.ImageLoader;
import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.bytedance.adsdk.ugeno.util.ColorParser.GradientInfo;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.ResourceUtils;
import com.bytedance.adsdk.ugeno.widget.text.BaseTextWidget;
import com.bytedance.adsdk.ugeno.widget.text.UGTextView;

public class TextDrawableWidget extends BaseTextWidget {
    /**
     * Decoded default side, used until a position attribute overrides it.
     */
    private String drawablePosition = StringDecoder.decode(new byte[] {}, 96);

    private String imageSource;
    private String tagValue;
    private String extraValue;

    /**
     * Pressed-state colors; the two flags below record whether each was configured, so the press
     * handlers touch only what was set.
     */
    private int textColor;
    private int fallbackColor;

    private boolean hasTextColor;
    private boolean hasColorOrGradient;

    /**
     * May be null when the gradient string failed to parse.
     */
    private GradientInfo gradientInfo;

    public TextDrawableWidget(Context context) {
        super(context);
    }

    @Override
    public void render() {
        super.render();
        loadImage();
        ((UGTextView) this.view).setGravity(Gravity.CENTER);
    }

    private void loadImage() {
        if (TextUtils.isEmpty(this.imageSource)) {
            return;
        }
        ((UGTextView) this.view).setCompoundDrawables(null, null, null, null);
        if (imageSource.startsWith(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 64))) {
            try {
                // Every occurrence of a decoded substring is removed, not only the prefix, and the
                // remainder is used as the drawable's resource name; any failure is swallowed and
                // leaves no drawable.
                String resKey = imageSource.replace(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 104), "");
                int resId = ResourceUtils.getDrawableId(context, resKey);
                applyCompoundDrawable(DimensionParser.getDrawable(context, resId));
            } catch (Throwable ignored) {
            }
        } else {
            // Other sources go to the shared image loader; the drawable is built and applied
            // inside runOnUiThread, so the view is only touched on the UI thread.
            ImageLoader.getInstance().getLoader().loadImage(loadContext, imageSource, new ImageCallbacks.ImageCallback() {
                @Override
                public void onLoaded(final Bitmap bitmap) {
                    // A null bitmap is ignored, which leaves the view without a compound drawable.
                    if (bitmap == null) {
                        return;
                    }
                    DimensionParser.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The static helpers let this anonymous class reach the widget's
                            // context and its private applyCompoundDrawable.
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(TextDrawableWidget.getContext(TextDrawableWidget.this).getResources(), bitmap);
                            setDrawable(TextDrawableWidget.this, bitmapDrawable);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPressDown() {
        super.onPressDown();
        if (this.hasTextColor) {
            ((UGTextView) this.view).setTextColor(this.textColor);
        }
        if (this.hasColorOrGradient) {
            // The inherited isResColor flag, set in setAttribute, chooses between the parsed
            // gradient and the solid fallback color.
            if (this.isResColor) {
                applyGradient(this.gradientInfo);
            } else {
                setBackgroundColor(this.fallbackColor);
            }
        }
    }

    @Override
    public void onPressUp() {
        super.onPressUp();
        if (this.hasTextColor) {
            ((UGTextView) this.view).setTextColor(hasTranslateY);
        }
        if (this.hasColorOrGradient) {
            if (this.isResColor) {
                applyGradient(colorRes);
            } else {
                setBackgroundColor(backgroundColor);
            }
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        int index;
        // Hash-then-equals maps seven keys to indexes 0–6, and two different keys (5 and 6) both
        // set the pressed text color.
        switch (key.hashCode()) {
            case -962590849:
                index = key.equals(StringDecoder.decode(new byte[] {}, 102)) ? 1 : -1;
                break;
            case -808924190:
                index = key.equals(StringDecoder.decode(new byte[] {}, 131)) ? 6 : -1;
                break;
            case -104120541:
                index = key.equals(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 209)) ? 5 : -1;
                break;
            case 100313435:
                index = key.equals(StringDecoder.decode(new byte[] {}, 38)) ? 0 : -1;
                break;
            case 496106759:
                index = key.equals(StringDecoder.decode(new byte[] {}, 153)) ? 2 : -1;
                break;
            case 1126933377:
                index = key.equals(StringDecoder.decode(new byte[] {}, 132)) ? 4 : -1;
                break;
            case 1132404089:
                index = key.equals(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 119)) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                this.imageSource = value;
                break;
            case 1:
                this.drawablePosition = value;
                break;
            case 2:
                this.tagValue = value;
                break;
            case 3:
                this.extraValue = value;
                break;
            case 4:
                // On the gradient path gradientInfo can be null, yet hasColorOrGradient is still
                // set, so the press handlers will pass that null to applyGradient.
                if (ColorParser.isGradient(value)) {
                    isResColor = true;
                    this.gradientInfo = ColorParser.parseGradient(value);
                } else {
                    this.fallbackColor = ColorParser.parseColor(value);
                    isResColor = false;
                }
                this.hasColorOrGradient = true;
                break;
            case 5:
            case 6:
                this.textColor = ColorParser.parseColor(value);
                this.hasTextColor = true;
                break;
            default:
                break;
        }
    }

    private void applyCompoundDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        int position = -1;
        // Maps the side name to a slot: 0 puts the drawable on the right, 1 on top and 2 at the
        // bottom. Index 3 has no case of its own, so it and any unmatched name fall to the
        // default, the left slot.
        switch (drawablePosition.hashCode()) {
            case -1781065991:
                if (drawablePosition.equals(StringDecoder.decode(new byte[] {}, 49))) {
                    position = 2;
                }
                break;
            case -1354837162:
                if (drawablePosition.equals(StringDecoder.decode(new byte[] {}, 146))) {
                    position = 1;
                }
                break;
            case -207799939:
                if (drawablePosition.equals(StringDecoder.decode(new byte[] {}, 187))) {
                    position = 0;
                }
                break;
            case 113114:
                if (drawablePosition.equals(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 123))) {
                    position = 3;
                }
                break;
            default:
                break;
        }
        switch (position) {
            case 0:
                ((UGTextView) this.view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 2:
                ((UGTextView) this.view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            case 1:
                ((UGTextView) this.view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            default:
                ((UGTextView) this.view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * Static accessors used by the anonymous image callback to reach the private method and the
     * protected context field.
     */
    public static void setDrawable(TextDrawableWidget widget, Drawable drawable) {
        widget.applyCompoundDrawable(drawable);
    }

    public static Context getContext(TextDrawableWidget widget) {
        return widget.context;
    }
}
