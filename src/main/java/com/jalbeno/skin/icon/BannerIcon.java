/*
 * Skin item whose provider key is decoded from a one-byte array with key 60 on every call, paired
 * with a fixed drawable.
 */
package com.jalbeno.skin.icon;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;
import com.alvotec.text.jni.StringDecoder;

public final class BannerIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[] {-76}, 60);
    }

    @Override
    public int getImageResId() {
        return R.drawable.l4b;
    }
}
