/*
 * Skin item whose provider key is decoded from an inline byte array with key 20 on every call,
 * paired with a fixed drawable.
 */
package com.frame.footer.icon;

import app.binding.feature.skin.item.SkinItem;

import com.mykj.mjqlzs.R;
import app.codec.text.core.impl.StringDecoder;

public final class FooterIcon extends SkinItem {

    @Override
    public String getProviderKey() {
        return StringDecoder.decode(new byte[] {}, 20);
    }

    @Override
    public int getImageResId() {
        return R.drawable.t3_;
    }
}
