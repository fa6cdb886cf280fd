package com.dalvirio.secondary;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class BadgeSecondary extends SkinItem {

    @Override
    public String getProviderKey() {
        return "BadgeSecondary";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
