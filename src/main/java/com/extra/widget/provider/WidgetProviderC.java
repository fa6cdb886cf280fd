package com.extra.widget.provider;

import app.binding.feature.skin.ImageWidgetProvider;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class WidgetProviderC extends ImageWidgetProvider {

    @Override
    public String getWidgetName() {
        return "WidgetProviderC";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
