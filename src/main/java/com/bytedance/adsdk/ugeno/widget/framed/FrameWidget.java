/*
 * Base class for widgets whose view is a UGFrameLayout; render defers entirely to LayoutContainer.
 * setAttribute passes every attribute to the parent first. It then also stores five recognised
 * keys via putProperty.
 */
package com.bytedance.adsdk.ugeno.widget.framed;

import app.codec.strings.runtime.core.StringDecoder;

import android.content.Context;

import com.bytedance.adsdk.ugeno.layout.LayoutContainer;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;

public abstract class FrameWidget extends LayoutContainer<UGFrameLayout> {
    public FrameWidget(Context context) {
        super(context);
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        boolean known;
        // The hash code narrows the key to one candidate and equals guards against collisions.
        // Each case constant must equal the hash of its decoded key string, so changing a key
        // means updating its case value.
        switch (key.hashCode()) {
            case -411339735:
                known = key.equals(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 229));
                break;
            case 1139576207:
                known = key.equals(com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 237));
                break;
            case 1302043440:
                known = key.equals(StringDecoder.decode(new byte[] {}, 166));
                break;
            case 1479592233:
                known = key.equals(StringDecoder.decode(new byte[] {}, 15));
                break;
            case 1708332410:
                known = key.equals(StringDecoder.decode(new byte[] {}, 77));
                break;
            default:
                known = false;
                break;
        }
        if (known) {
            putProperty(key, value);
        }
    }
}
