/*
 * Applies the same routing, but on the AndroidX appcompat ContextThemeWrapper, whose getThemeResId
 * needs the RestrictedApi suppression. Resources, class loader, application context, system
 * services and theme go through ThemeWrapperHelper with themePackageName, while component
 * callbacks reach the wrapped context directly. A reflectively read theme id, or one from
 * setTheme, feeds the cached theme that getTheme builds.
 */
package com.kwad.library.themewrapper;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.alvotec.text.runtime.TextDecoder;
import com.kwad.sdk.utils.ReflectUtils;

@SuppressLint("RestrictedApi")
public final class ThemeContextWrapperCompat extends ContextThemeWrapper implements ThemeWrapperDelegate {
    private final ContextThemeWrapper baseContext;
    private String themePackageName;
    private Resources.Theme cachedTheme;
    private int themeResId;

    public ThemeContextWrapperCompat(ContextThemeWrapper baseContext, String themePackageName) {
        // The superclass starts from the wrapped context's own theme id. The field copy below sets
        // the separate themeResId used by getTheme.
        super(baseContext, baseContext.getThemeResId());
        this.baseContext = baseContext;
        this.themePackageName = themePackageName;
        // Initial theme id is read reflectively from the base context
        try {
            // If this reflective read fails in any way, the error is ignored and themeResId
            // remains 0.
            Object themeResId = ReflectUtils.getFieldValue(baseContext, TextDecoder.decode(new byte[]{  }, 245), TextDecoder.decode(new byte[]{  }, 251));
            if (themeResId != null) this.themeResId = (Integer) themeResId;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return ThemeWrapperHelper.wrapApplicationContext(baseContext.getApplicationContext(), themePackageName);
    }

    @Override
    public final Context getBaseContext() {
        return baseContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        return ThemeWrapperHelper.wrapClassLoader(super.getClassLoader(), themePackageName);
    }

    @Override
    public final Context getDelegatedContext() {
        return baseContext;
    }

    @Override
    public final Resources getResources() {
        return ThemeWrapperHelper.wrapResources(baseContext.getResources(), themePackageName);
    }

    @Override
    public final Object getSystemService(String name) {
        Object systemService = baseContext.getSystemService(name);
        // The service comes from the wrapped context, and the helper receives this wrapper
        // together with the service name.
        return ThemeWrapperHelper.wrapSystemService(systemService, name, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme = null;
        try {
            theme = super.getTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The helper rebuilds only when the cache is empty or super handed back the cached object.
        // Any other theme from super is ignored in favour of the cache. theme is null when super
        // threw.
        if (cachedTheme == null || cachedTheme == theme)
            cachedTheme = ThemeWrapperHelper.createTheme(theme, cachedTheme, themeResId, themePackageName);
        return cachedTheme;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks callback) {
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public final void setTheme(int resId) {
        // Recorded before calling super so the helper sees the new id on its next rebuild.
        themeResId = resId;
        super.setTheme(resId);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }
}
