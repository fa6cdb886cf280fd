// Stand-in for the SDK class com.kwad.sdk.utils.ToastUtil, which this repository lacks: shows a short toast.
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
