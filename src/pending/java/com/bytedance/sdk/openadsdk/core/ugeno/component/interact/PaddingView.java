package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.text.TextUtils;

import app.support.strings.codec.bytes.TextDecoder;
import com.bytedance.adsdk.ugeno.widget.framed.FrameWidget;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.upie.template.TemplateRenderer;
import com.support.strings.codec.StringDecoder;

public class PaddingView extends FrameWidget {
    private final float[] paddings = new float[]{
            0.0f, 0.0f, 0.0f, 0.0f
    };
    private String paddingsText;

    public PaddingView(Context context) {
        super(context);
    }

    /**
     * Parses four padding values from the attribute text; each value is resolved against the widget data first.
     *
     * @param verticalPadding the raw attribute text
     */
    private void parsePaddings(String verticalPadding) {
        if (!TextUtils.isEmpty(verticalPadding)) {
            verticalPadding = verticalPadding.trim();
            // 长度太短直接返回
            if (verticalPadding.length() <= 2) {
                return;
            }
            // 去除两端的括号
            String raw = verticalPadding.substring(1, verticalPadding.length() - 1);
            String[] split = raw.split(StringDecoder.decode(new byte[]{82}, 191));
            if (split == null || split.length != 4) {
                return;
            }
            for (int i = 0; i < split.length; i++) {
                String middle = split[i];
                if (TextUtils.isEmpty(middle)) {
                    continue;
                }
                middle = middle.trim();
                middle = TemplateRenderer.render(middle, data);
                try {
                    paddings[i] = Float.parseFloat(middle);
                } catch (NumberFormatException e) {
                    LogUtils2.logError(e);
                }
            }
        }
    }

    @Override
    public void render() {
        parsePaddings(paddingsText);
        super.render();
    }

    public float[] getPaddings() {
        return paddings;
    }

    @Override
    public void setAttribute(String key, String value) {
        if (TextUtils.equals(key, TextDecoder.decode(new byte[]{}, 11))) {
            paddingsText = value;
        } else {
            super.setAttribute(key, value);
        }
    }
}
