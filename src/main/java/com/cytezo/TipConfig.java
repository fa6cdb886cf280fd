/*
 * Supplies an image widget by filling in the two ImageWidgetProvider hooks: a decoded name and the
 * drawable ldf as its image.
 */
package com.cytezo;

import app.binding.feature.skin.ImageWidgetProvider;

import com.mykj.mjqlzs.R;
import com.strings.codec.impl.TextDecoder;

public final class TipConfig extends ImageWidgetProvider {
    @Override
    public String getWidgetName() {
        return TextDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public int getImageResId() {
        return R.drawable.ldf;
    }
}
