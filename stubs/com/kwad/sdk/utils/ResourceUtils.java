// Stand-in for the SDK class com.kwad.sdk.utils.ResourceUtils, which this repository lacks: the app's resources, its icon and a
// drawable found by name.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {
    public static int getAppIconId(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }
}
