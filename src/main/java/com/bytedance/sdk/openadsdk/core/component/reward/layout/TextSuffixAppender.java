/*
 * In debug builds only, appends the configured key to a title once for every configured item that
 * the title contains. For each match it picks one of two separators by whether the text already
 * contains a marker. Outside debug, or for null or empty input, the title is returned unchanged.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.ListParams;

public class TextSuffixAppender {

    public static String appendSuffixes(final String titleText) {
        if (!LogUtils2.isDebug()) {
            return titleText;
        }
        if (TextUtils.isEmpty(titleText)) {
            return titleText;
        }
        ListParams config = new ListParams(AdSdkManager.getInstance().getConfig());
        StringBuilder builder = new StringBuilder(titleText);
        for (String keyword : config.getItems()) {
            // Matching runs against the growing builder, so text appended for an earlier item can
            // make a later item match; two matching items append the key twice.
            if (builder.toString().contains(keyword)) {
                // The separator choice is re-checked on every match, so an earlier append can
                // switch later matches to the other separator.
                if (builder.toString().contains(StringDecoder.decode(new byte[]{
                }, 137))) {
                    builder.append(StringDecoder.decode(new byte[]{
                    }, 31));
                    builder.append(config.getKey());
                } else {
                    builder.append(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                            25
                    }, 171));
                    builder.append(config.getKey());
                }
            }
        }
        return builder.toString();
    }
}
