/*
 * Copies a play count from a layout node's attributes into an ExpressView, but only for one
 * element type.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.express.config;

import app.codec.text.runtime.support.StringDecoder;

import com.bytedance.adsdk.ugeno.event.TreeVisitor;
import com.bytedance.sdk.openadsdk.core.jsbridge2.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressView;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * ExpressView 配置注入工具。
 */
public class ExpressSettingsFiller {
    /**
     * Public mutable set built from a literal array; it is not read within this class.
     */
    public static final HashSet<String> SUPPORTED_TYPES = new HashSet<>(Arrays.asList(new String[]{}));

    /**
     * 根据元素类型写入播放次数设置。
     */
    public static void fillSettings(ExpressView expressView, AdModel nativeInfo, String elementType, TreeVisitor.VisitCallback layoutNode) {
        // elementType is dereferenced below, so it must be non-null even though the other
        // arguments are checked.
        if (layoutNode == null || expressView == null) return;
        final Map<String, String> extras = layoutNode.getAttributes();
        if (elementType.equals(com.alvotec.strings.runtime.StringDecoder.decode(new byte[]{}, 3))) {
            int playNumber = 0;
            if (extras != null) {
                final String loopNumber = extras.get(StringDecoder.decode(new byte[]{}, 75));
                try {
                    // parseInt also throws on a missing attribute, so missing and non-numeric
                    // values both leave the count at 0, while e.g. "3" is passed through
                    // clampIndex with nativeInfo.
                    playNumber = AdActionHandler.clampIndex(nativeInfo, Integer.parseInt(loopNumber));
                } catch (NumberFormatException ignored) {
                    playNumber = 0;
                }
            }
            // The count is written even when it is 0.
            expressView.setPlayCount(playNumber);
        }
    }
}
