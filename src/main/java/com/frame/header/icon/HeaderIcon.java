/*
 * Skin item whose provider key is decoded from an inline byte array with key 30 on every call,
 * paired with a fixed drawable.
 */
package com.frame.header.icon;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;
import com.alvotec.text.jni.StringDecoder;

public final class HeaderIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[]{}, 30);
    }

    @Override
    public int getImageResId() {
        return R.drawable.hb5;
    }
}
