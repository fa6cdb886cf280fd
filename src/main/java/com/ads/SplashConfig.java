/*
 * Supplies an image widget provider with a fixed drawable resource and a name that TextDecoder
 * decodes on each call.
 */
package com.ads;

import app.binding.feature.skin.ImageWidgetProvider;

import com.mykj.mjqlzs.R;
import com.text.codec.impl.TextDecoder;

public final class SplashConfig extends ImageWidgetProvider
{
    @Override
    public int getImageResId() {
        return R.drawable.ykz;
    }

    @Override
    public String getWidgetName() {
        return TextDecoder.decode(new byte[]{}, 216);
    }
}
