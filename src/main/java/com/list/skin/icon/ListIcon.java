/*
 * Skin item whose provider key is decoded from a one-byte array with key 203 on every call, paired
 * with a fixed drawable.
 */
package com.list.skin.icon;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;
import com.alvotec.text.jni.StringDecoder;

public final class ListIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[]{-47}, 203);
    }

    @Override
    public int getImageResId() {
        return R.drawable.fgg;
    }
}
