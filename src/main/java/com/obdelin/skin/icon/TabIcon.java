/*
 * Skin item whose provider key is decoded from an inline byte array with key 9 on every call,
 * paired with a fixed drawable.
 */
package com.obdelin.skin.icon;

import app.binding.feature.skin.item.SkinItem;
import app.codec.text.core.impl.StringDecoder;

import com.mykj.mjqlzs.R;

public final class TabIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[] {}, 9);
    }

    @Override
    public int getImageResId() {
        return R.drawable.nok;
    }
}
