package com.bytedance.sdk.openadsdk.core.ei;

import android.text.TextUtils;

import app.common.codec.strings.text.StringDecoder;
import app.util3.AppUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;

/**
 * Utility responsible for joining the global click id parameter with URLs.
 *
 */
public class UrlParamAppender {

    /**
     * 将全局参数 {@link SdkContext#getClickId()} 与原始 URL 拼接。
     * @param originUrl 原始的 URL
     * @return 拼接全局参数之后的 URL
     */
    public static String appendParam(String originUrl) {
        String clickId = SdkContext.getInstance().getClickId();
        if (TextUtils.isEmpty(clickId)) {
            return StringDecoder.decode(new byte[]{}, 88).concat(String.valueOf(originUrl));
        }
        return AppUtils.concatStrings(clickId, originUrl);
    }

}
