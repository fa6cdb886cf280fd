package com.dalvirio.quaternary;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;

/** A desktop widget that shows one image and opens the app when tapped; named after its class. */
public final class BadgeQuaternary extends SkinItem {

    @Override
    public String getProviderKey() {
        return "BadgeQuaternary";
    }

    @Override
    public int getImageResId() {
        return R.drawable.sys_widget;
    }
}
