// Stand-in for the SDK class com.kwad.sdk.utils.StorageUtils, which this repository lacks: the app's cache folder.
package com.kwad.sdk.utils;

import android.content.Context;

public class StorageUtils {
    public static String getCacheDirPath(Context context) {
        return context == null ? null : context.getCacheDir().getPath();
    }
}
