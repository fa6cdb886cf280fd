// Stand-in for the SDK type com.kwad.sdk.utils.MessageUtil, which this repository lacks: the text shown when a web card fails.
package com.kwad.sdk.utils;

import android.content.Context;

public final class MessageUtil {
    public static String getErrorMessage(Context context) {
        return context.getString(com.kwad.sdk.R.string.ksad_network_error_toast);
    }
}
