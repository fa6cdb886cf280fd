package com.components.extra;

import app.binding.feature.skin.ActivityLaunchPendingIntent;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class ExtraComponent extends ActivityLaunchPendingIntent {

    @Override
    public String getWidgetName() {
        return "ExtraComponent";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
