/*
 * Requests values across processes by encoding each request in a URI and reading the answer from
 * ContentResolver.getType, and also answers such requests on the provider side. Client helpers
 * build the URI from MultiProcessConfig.contentUriPrefix, a decoded suffix and a path, then either
 * return the type string or compare it with a fixed string. On the serving side, getType picks a
 * branch from the URI path and asks SettingsManager or ConfigManager. Query and writes do nothing.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider;

import app.guard.codec.text.strings.StringDecoder;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.util3.AppUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.logging.ProviderFactory;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.core.frequency.ConfigManager;
import com.bytedance.sdk.openadsdk.core.frequency.SettingsManager;
import com.shield.codec.text.TextDecoder;

public class CrossProcessProvider implements ProviderFactory.ProviderDelegate {
    // Base URI of the multi-process provider
    private static String buildBaseUri() {
        // The prefix comes first and AppUtils appends the decoded suffix, and every client path is
        // then concatenated onto this result.
        StringBuilder builder = new StringBuilder().append(MultiProcessConfig.contentUriPrefix);
        return AppUtils.appendDecodedAndBuild(new byte[]{}, 0x10, builder);
    }

    private static ContentResolver getResolver() {
        // Any failure while reading the resolver is swallowed and reported as null, which each
        // caller tests before use.
        try {
            if (SdkContext.getContext() != null) {
                return SdkContext.getContext().getContentResolver();
            }
        } catch (Throwable ignored) {}
        return null;
    }

    private Context context;

    private Context getContext() {
        // An injected context takes priority, and without one the shared SDK context is used.
        return context == null ? SdkContext.getContext() : context;
    }


    public static boolean isRegistered(String path) {
        if (SdkContext.getContext() == null) return false;
        try {
            ContentResolver resolver = getResolver();
            // The fixed string is the receiver of equals, so a null type from getType gives false
            // instead of throwing.
            return resolver != null && StringDecoder.decode(new byte[]{}, 0x88).equals(resolver.getType(Uri.parse(buildBaseUri() + path)));
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static String getStatus() {
        return queryType(StringDecoder.decode(new byte[]{}, 0xb2));
    }

    public static boolean isFeatureOn(String key) {
        return matchesType(key, StringDecoder.decode(new byte[]{}, 0x1c));
    }

    public static boolean isEnabled(String key) {
        return matchesType(key, StringDecoder.decode(new byte[]{}, 0x1b));
    }

    @Override
    public void init() {
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // The third part of the split path selects the requested value
        String lastPathSegment = uri.getPath().split(StringDecoder.decode(new byte[]{}, 0x28))[2];
        if (StringDecoder.decode(new byte[]{}, 0xef).equals(lastPathSegment)) {
            // SettingsManager decides for the key given as a query parameter, and the decision
            // comes back as one of two fixed strings because getType can only carry text.
            String queryParameter = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 0x11));
            if (SettingsManager.getInstance().isAllowed(queryParameter)) {
                return StringDecoder.decode(new byte[]{}, 0x32);
            }
            return TextDecoder.decode(new byte[]{}, 0x7e);
        }
        if (TextDecoder.decode(new byte[]{}, 0xf3).equals(lastPathSegment)) {
            if (SettingsManager.getInstance().isEnabled()) {
                return StringDecoder.decode(new byte[]{}, 0xba);
            }
            return TextDecoder.decode(new byte[]{}, 0xb3);
        }
        if (TextDecoder.decode(new byte[]{}, 0x3f).equals(lastPathSegment)) {
            // Here the type slot carries the whole settings config string back to queryType
            // callers.
            return SettingsManager.getInstance().getConfig();
        }
        if (TextDecoder.decode(new byte[]{}, 0x9d).equals(lastPathSegment)) {
            String queryParameter = uri.getQueryParameter(TextDecoder.decode(new byte[]{}, 0xf));
            // This is the same allow check as above, but made against ConfigManager.
            if (ConfigManager.getInstance().isAllowed(queryParameter)) {
                return TextDecoder.decode(new byte[]{}, 0xa2);
            }
            return TextDecoder.decode(new byte[]{}, 0x40);
        }
        if (StringDecoder.decode(new byte[]{}, 0x8c).equals(lastPathSegment)) {
            if (ConfigManager.getInstance().isEnabled()) {
                return StringDecoder.decode(new byte[]{}, 0x48);
            }
            return TextDecoder.decode(new byte[]{}, 0x88);
        }
        if (StringDecoder.decode(new byte[]{}, 0x3a).equals(lastPathSegment)) {
            return ConfigManager.getInstance().getConfig();
        }
        // An unrecognised segment gives null, which queryType passes straight to its caller.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Writes are not served, so nothing is inserted, and delete and update report 0 rows
        // changed.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public void injectContext(Context context) {
        // The stored context is used by getContext, and a null value restores the fallback to the
        // SDK context.
        this.context = context;
    }

    /**
     * Returns the raw answer of getType, or null when there is no context, no resolver, or the
     * call throws.
     */
    public static String queryType(String path) {
        if (SdkContext.getContext() == null) {
            return null;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                return resolver.getType(Uri.parse(buildBaseUri() + path));
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean isInstalled() {
        return isRegistered(TextDecoder.decode(new byte[]{}, 0xc3));
    }

    public static boolean matchesType(String key, String value) {
        if (SdkContext.getContext() == null) {
            return false;
        }
        try {
            ContentResolver resolver = getResolver();
            // The URI is the base, then value, then a decoded separator, then key, so value v and
            // key k give base + v + separator + k.
            return resolver != null && StringDecoder.decode(new byte[]{}, 0xe0).equals(resolver.getType(Uri.parse(buildBaseUri() + value + StringDecoder.decode(new byte[]{}, 0x32) + key)));
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static String getDefaultType() {
        return queryType(StringDecoder.decode(new byte[]{}, 0x34));
    }

    public static boolean isActive() {
        return isRegistered(StringDecoder.decode(new byte[]{}, 0xea));
    }

    @Override
    public String getTableName() {
        // Returns a fixed decoded name that does not depend on any instance state.
        return StringDecoder.decode(new byte[]{}, 0xcc);
    }
}
