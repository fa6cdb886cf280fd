/*
 * Image widget whose view is an UpieImageView, loaded from the ad model parsed out of the widget's
 * data. setAttribute records an autoplay flag and a scale type, and render applies the scale type
 * once right after loading the image, so attributes must be set before render to take effect. If
 * the data yields no ad model, render leaves the view unloaded and at its own default scale.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.image;

import app.codec.strings.text.decode.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.TypeConverter;
import com.bytedance.sdk.openadsdk.adcheck.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.textcodec.decode.util.TextDecoder;

public class ImageComponent extends BaseWidget {

    public boolean autoPlay;
    /**
     * FIT_XY by default, and also what parseScaleType returns for any unknown name.
     */
    public ImageView.ScaleType scaleType2 = ImageView.ScaleType.FIT_XY;

    public ImageComponent(Context context) {
        super(context);
    }

    /**
     * Maps a scale-type name to ImageView.ScaleType by exact, case-sensitive equality, with
     * FIT_XY, FIT_CENTER and CENTER_CROP each accepting two names; anything else falls back to
     * FIT_XY. str must be non-null because equals is called on it.
     */
    private ImageView.ScaleType parseScaleType(String str) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        if (str.equals(StringDecoder.decode(new byte[]{}, 217))
                || str.equals(TextDecoder.decode(new byte[]{}, 162))) {
            return ImageView.ScaleType.FIT_XY;
        } else if (str.equals(TextDecoder.decode(new byte[]{}, 107))
                || str.equals(StringDecoder.decode(new byte[]{}, 79))) {
            return ImageView.ScaleType.FIT_CENTER;
        } else if (str.equals(TextDecoder.decode(new byte[]{}, 59))) {
            return ImageView.ScaleType.FIT_START;
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 70))) {
            return ImageView.ScaleType.FIT_END;
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 85))) {
            return ImageView.ScaleType.CENTER;
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 100))
                || str.equals(StringDecoder.decode(new byte[]{}, 216))) {
            return ImageView.ScaleType.CENTER_CROP;
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 56))) {
            return ImageView.ScaleType.CENTER_INSIDE;
        }
        return scaleType;
    }

    public UpieImageView applyTransforms() {
        return new UpieImageView(context, null, null);
    }

    @Override
    public View createView() {
        return applyTransforms();
    }

    @Override
    public void render() {
        super.render();
        // AdParser.parse works on the widget's data; a null model skips both the load and the
        // scale-type change.
        AdModel adModel = AdParser.parse(data);
        if (adModel != null) {
            ((UpieImageView) view).loadImage(AdCheckUtils.getImageSource(adModel, data), AdCheckUtils.getImageConfig(adModel));
            ((UpieImageView) view).setScaleType(scaleType2);
        }
    }

    @Override
    public void setAttribute(String str, String str2) {
        // Null or empty keys are dropped before the base class sees them; otherwise the base class
        // handles the key first and this class then picks out its own keys.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        super.setAttribute(str, str2);
        if (str.equals(StringDecoder.decode(new byte[]{}, 143))) {
            // Parsed as a boolean, with false when the value can't be read.
            autoPlay = TypeConverter.toBoolean(str2, false);
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 226))
                || str.equals(TextDecoder.decode(new byte[]{}, 145))) {
            // Two different keys both set the scale type, so whichever arrives last wins.
            scaleType2 = parseScaleType(str2);
        }
    }
}
