/*
 * Abstract image widget whose subclass maps a resource string to a URL through resolveImageUrl.
 * render prefixes that URL, lets the base class render, then applies the tint color filter and
 * FIT_CENTER scaling to the RoundImageView.
 */
package com.bytedance.adsdk.ugeno.widget.imagebase;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.bytedance.adsdk.ugeno.widget.image.BaseImageWidget;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.alvotec.text.impl.StringDecoder;

public abstract class ImageWidget extends BaseImageWidget {
    /**
     * -16777216 is 0xFF000000, opaque black, the same value Color.BLACK holds; it is applied as
     * the color filter even when no tint attribute was set.
     */
    private int tintColor = -16777216;

    public ImageWidget(Context context) {
        super(context);
    }

    public abstract String resolveImageUrl(String resource);

    @Override
    public void render() {
        // The rewrite happens before super.render(), so anything the base render reads from
        // imageUrl is already prefixed.
        this.imageUrl = buildImageUrl(this.imageUrl);
        super.render();
        ((RoundImageView) this.view).setColorFilter(this.tintColor);
        ((RoundImageView) this.view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public String typeName() {
        return StringDecoder.decode(new byte[] {}, 20);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // Only this one key changes the tint; every other key returns after the parent has handled
        // it.
        if (key.hashCode() == -1063571914 && key.equals(StringDecoder.decode(new byte[] {}, 228))) {
        } else {
            return;
        }
        this.tintColor = ColorParser.parseColor(value);
    }

    private String buildImageUrl(String raw) {
        String resolved = resolveImageUrl(raw);
        // An empty resolution gives an empty string rather than a bare prefix.
        if (TextUtils.isEmpty(resolved)) {
            return "";
        }
        return StringDecoder.decode(new byte[] {}, 172).concat(String.valueOf(resolved));
    }
}
