/*
 * Skin item whose provider key is decoded from an inline byte array with key 148 on every call,
 * paired with a fixed drawable.
 */
package com.quararo.profile;

import app.binding.feature.skin.item.SkinItem;
import app.codec.text.core.impl.StringDecoder;

import com.mykj.mjqlzs.R;

public final class ProfileIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[]{}, 148);
    }

    @Override
    public int getImageResId() {
        return R.drawable.r_2;
    }
}
