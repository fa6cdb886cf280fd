package com.widgets.provider.primary;

import app.binding.feature.skin.ImageWidgetProvider;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class WidgetProviderA extends ImageWidgetProvider {

    @Override
    public String getWidgetName() {
        return "WidgetProviderA";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
