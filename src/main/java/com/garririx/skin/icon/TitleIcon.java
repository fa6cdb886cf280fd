/*
 * Skin item whose provider key is decoded from an inline byte array with key 11 on every call,
 * paired with a fixed drawable.
 */
package com.garririx.skin.icon;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;
import app.codec.text.core.impl.StringDecoder;

public final class TitleIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[] {}, 11);
    }

    @Override
    public int getImageResId() {
        return R.drawable.ffi;
    }
}
