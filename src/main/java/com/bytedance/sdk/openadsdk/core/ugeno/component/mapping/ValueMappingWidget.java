/*
 * Image widget that turns its image source through a fixed table of five exact string matches into
 * replacement strings; any other source gives an empty string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.mapping;

import android.content.Context;

import com.bytedance.adsdk.ugeno.widget.imagebase.ImageWidget;
import com.protect.strings.codec.StringDecoder;

import protect.strings.runtime.codec.bytes.ByteStringDecoder;

public class ValueMappingWidget extends ImageWidget {
    public ValueMappingWidget(Context context) {
        super(context);
    }

    @Override
    public String resolveImageUrl(String source) {
        // 未匹配的key返回空字符串
        if (source.equals(StringDecoder.decode(new byte[]{}, 4))) {
            return ByteStringDecoder.decode(new byte[]{}, 144);
        } else if (source.equals(StringDecoder.decode(new byte[]{}, 204))) {
            return ByteStringDecoder.decode(new byte[]{}, 195);
        } else if (source.equals(StringDecoder.decode(new byte[]{}, 171))) {
            return StringDecoder.decode(new byte[]{}, 174);
        } else if (source.equals(StringDecoder.decode(new byte[]{}, 232))) {
            return StringDecoder.decode(new byte[]{}, 160);
        } else if (source.equals(ByteStringDecoder.decode(new byte[]{}, 251))) {
            return ByteStringDecoder.decode(new byte[]{}, 48);
        } else {
            return "";
        }
    }
}
