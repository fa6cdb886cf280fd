/*
 * Static helpers around the reward status b: a factory for a new status, a guarded call to the
 * listener's extra-verify callback, and a check of whether a listener declares a method with a
 * given name.
 */
package com.kwad.sdk.core.response.adinfo;

import app.shared.codec.text.impl.StringDecoder;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

public final class c {

    /**
     * 尝试调用 {@link KsRewardVideoAd.RewardAdInteractionListener} 的 onExtraRewardVerify(int) 方法
     *
     * @param status   其类型作为onExtraRewardVerify的参数
     * @param listener 只有该对象不为null才会调用相应方法
     */
    public static void a(b status, KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener != null && status != null) {
            // Any Throwable thrown by the listener is swallowed, so a failing listener cannot
            // break the status update that called it.
            try {
                listener.onExtraRewardVerify(status.getType());
            } catch (Throwable ignored) {
            }
        }
    }

    public static b hp() {
        return new b(1);
    }

    // 通过反射按方法名查找监听器是否实现了对应方法
    public static boolean a(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        }
        try {
            // getMethods covers public methods, including inherited ones; the first name match
            // returns true, and any reflection error falls through to false.
            for (Method method : listener.getClass().getMethods()) {
                if (StringDecoder.decode(new byte[]{}, 126).equals(method.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

}
