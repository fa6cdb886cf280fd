package com.components.extra;

import app.binding.feature.skin.ImageWidgetProvider;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class ExtraComponent extends ImageWidgetProvider {

    @Override
    public String getWidgetName() {
        return "ExtraComponent";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
