/*
 * Keeps a test URL that testDemoGame stores only when the app's package name equals a decoded
 * string, and that getDemoGameUrl returns once.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import com.lib.strings.codec.StringDecoder;

public class DevTools {


    public String demoGameUrl;

    /**
     * 仅在包名匹配时保存测试用的URL
     *
     * @param demoUrl 测试用的URL
     */
    public void testDemoGame(Context context, String demoUrl) {
        // Null or empty URLs are ignored, and any URL stored earlier stays.
        if (TextUtils.isEmpty(demoUrl)) return;
        if (!context.getPackageName().equals(StringDecoder.decode(new byte[]{}, 202))) {
            return;
        }
        demoGameUrl = demoUrl;
    }

    public String getDemoGameUrl() {
        String res = demoGameUrl;
        // Clearing on read means a second call returns null until a new URL is stored.
        demoGameUrl = null;
        return res;
    }

}
