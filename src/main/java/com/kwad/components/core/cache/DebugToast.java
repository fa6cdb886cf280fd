/*
 * Shows a debug toast with the cache strategy chosen for an ad request. showEntryType puts a
 * decoded label before the entry's strategy number and passes the text to showToast, which shows
 * it only when isDebugEnabled passes and the SDK environment reports debug mode.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.SdkEnv;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;
import com.strings.codec.text.TextDecoder;

/**
 * 测试用
 */
public final class DebugToast {

    private static void showToast(String posId) {
        if (!isDebugEnabled()) {
            return;
        }

        if (SdkEnv.getInstance().isDebug()) {
            ToastUtil.showToast(ServiceProvider.getContext(), posId);
        }
    }

    public static void showEntryType(AdCacheConfig entry) {
        int type = entry.getStrategy();
        // For strategy 2 the toast text is the label followed by 2.
        showToast(new StringBuilder(TextDecoder.decode(new byte[]{}, 239)).append(type).toString());
    }

    public static boolean isDebugEnabled() {
        DevelopMangerComponents develop = ComponentCenter.getComponent(DevelopMangerComponents.class);
        if (develop == null) {
            return false;
        }

        return false;
    }
}
