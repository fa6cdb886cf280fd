/*
 * Supplies an image widget's display name, decoded at runtime through StringDecoder, and its
 * drawable resource to ImageWidgetProvider.
 */
package com.base.ui;

import app.binding.feature.skin.ImageWidgetProvider;

import com.guard.strings.codec.StringDecoder;
import com.mykj.mjqlzs.R;

public final class PluginInfo extends ImageWidgetProvider {
    @Override
    public String getWidgetName() {
        return StringDecoder.decode(new byte[]{}, 0);
    }

    @Override
    public int getImageResId() {
        return R.drawable.mz0;
    }
}
