/*
 * Looks up resource identifiers by name for three resource types, each given as a decoded type
 * string. The Resources and package name are taken from the first Context passed in and cached in
 * static fields. Later calls reuse them even when they pass a different Context.
 */
package com.bytedance.adsdk.ugeno.util;

import app.codec.strings.runtime.core.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
    private static Resources resources;

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private static String cachedPackageName;

    public static int getSecondaryResourceId(Context context, String name) {
        return lookupResourceId(context, name, com.alvotec.text.impl.StringDecoder.decode(new byte[] {}, 176));
    }

    public static int getDrawableId(Context context, String name) {
        return lookupResourceId(context, name, StringDecoder.decode(new byte[] {}, 97));
    }

    public static int getResourceId(Context context, String name) {
        return lookupResourceId(context, name, StringDecoder.decode(new byte[] {}, 103));
    }

    /**
     * Resources.getIdentifier returns 0 when no resource has that name and type, so callers
     * receive 0 rather than an exception.
     */
    private static int lookupResourceId(Context context, String name, String type) {
        if (resources == null) {
            resources = context.getResources();
        }
        return resources.getIdentifier(name, type, resolvePackageName(context));
    }

    private static String resolvePackageName(Context context) {
        if (cachedPackageName == null) {
            cachedPackageName = context.getPackageName();
        }
        return cachedPackageName;
    }
}
