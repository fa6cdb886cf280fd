// Stand-in for the SDK class com.kwad.library.themewrapper.ThemeWrapperHelper, which this repository lacks: the plugin-theme wrapping;
// with no plugin theme loaded, each wrap hands back what it gets.
package com.kwad.library.themewrapper;

import android.content.Context;
import android.content.res.Resources;

public class ThemeWrapperHelper {
    public static Context wrapApplicationContext(Context context, String themePackageName) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String themePackageName) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String themePackageName) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service;
    }

    public static Resources.Theme createTheme(Resources.Theme theme, Resources.Theme cachedTheme, int themeResId, String themePackageName) {
        return theme != null ? theme : cachedTheme;
    }
}
