/*
 * Skin item whose provider key is decoded from an inline byte array with key 28 on every call,
 * paired with a fixed drawable.
 */
package com.minerix.skin.icon;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;
import com.alvotec.text.jni.StringDecoder;

public final class ToolbarIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[] {}, 28);
    }

    @Override
    public int getImageResId() {
        return R.drawable.ghi;
    }
}
