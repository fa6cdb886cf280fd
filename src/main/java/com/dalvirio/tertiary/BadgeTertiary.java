package com.dalvirio.tertiary;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class BadgeTertiary extends SkinItem {

    @Override
    public String getProviderKey() {
        return "BadgeTertiary";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
