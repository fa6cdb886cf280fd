package com.components.core;

import app.binding.feature.skin.ActivityLaunchPendingIntent;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class CoreComponent extends ActivityLaunchPendingIntent {

    @Override
    public String getWidgetName() {
        return "CoreComponent";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
