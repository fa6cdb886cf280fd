/*
 * Decides whether a provider needs a proxy and builds one around a ProviderDelegate. A Bundle flag
 * selects PluginProvider, which receives calls as numeric function ids through PluginFunction and
 * unpacks their arguments from a PluginValueSet. Without the flag, a provider class whose name
 * matches a decoded name selects ProviderWrapper, which exposes the delegate through ITTProvider.
 * Both proxies forward every provider method to the delegate and return null or 0, or do nothing,
 * when the delegate is null.
 */
package com.bytedance.sdk.openadsdk.core.logging;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.plugin2.PluginFunction;
import com.alvotec.strings.TextDecoder;

/**
 * PluginProvider工厂
 *
 */
public class ProviderFactory {

    /**
     * 是否需要为该provider创建代理
     *
     * @param providerInfo 要启动的provider
     * @param args         额外的参数
     */
    public static boolean isProviderRequested(
            Class<?> providerInfo,
            Bundle args
    ) {
        // A null class yields false even when the Bundle flag is set, whereas createProvider still
        // builds a PluginProvider for a null class when the flag is set.
        if (providerInfo == null) return false;

        return isProviderClass(providerInfo) || hasProviderFlag(args);
    }

    /**
     * 创建provider代理
     *
     * @param provider       provider
     * @param providerInfo   provider信息
     * @param dynamicExtras 启动参数
     */
    public static Object createProvider(
            ProviderDelegate provider,
            Class<?> providerInfo,
            Bundle dynamicExtras
    ) {
        // The flag is checked first, so when both the flag and the class name match,
        // PluginProvider is built; when neither matches, null is returned.
        if (hasProviderFlag(dynamicExtras)) {
            return new PluginProvider(provider);
        } else if (isProviderClass(providerInfo)) {
            return new ProviderWrapper(provider);
        } else {
            return null;
        }
    }

    private static boolean isProviderClass(Class<?> extras) {
        // Compares against the exact name from getName, so a subclass of the matching class does
        // not match.
        return extras != null
                && TextDecoder.decode(new byte[]{}, 243).equals(extras.getName());
    }

    private static boolean hasProviderFlag(Bundle extras) {
        // Bundle.getBoolean returns false for a missing key, so an absent flag counts as not
        // requested.
        return extras != null && extras.getBoolean(TextDecoder.decode(new byte[]{}, 170));
    }

    /**
     * ContentProvider代理，调用插件内真实的Provider对象
     */
    public static class ProviderWrapper implements ITTProvider, ProviderDelegate {

        /**
         * May be null; each forwarding method then returns null or 0, or does nothing, instead of
         * failing.
         */
        private ProviderDelegate plugin;

        public ProviderWrapper(ProviderDelegate plugin) {
            this.plugin = plugin;
        }

        @Override
        public void injectContext(Context context) {
            if (plugin != null) {
                plugin.injectContext(context);
            }
        }

        @Override
        public void init() {
            if (plugin != null) {
                plugin.init();
            }
        }

        @Override
        public String getTableName() {
            return plugin != null ? plugin.getTableName() : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return plugin != null ? plugin.query(uri, projection, selection, selectionArgs, sortOrder) : null;
        }

        @Override
        public String getType(Uri uri) {
            return plugin != null ? plugin.getType(uri) : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return plugin != null ? plugin.insert(uri, values) : null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return plugin != null ? plugin.delete(uri, selection, selectionArgs) : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return plugin != null ? plugin.update(uri, values, selection, selectionArgs) : 0;
        }
    }

    /**
     * ContentProvider代理，调用插件内真实的Provider对象
     */
    public static class PluginProvider extends PluginFunction implements ProviderDelegate {

        /**
         * The delegate that every call goes to; a null delegate is tolerated in the same way as in
         * ProviderWrapper.
         */
        private ProviderDelegate plugin;

        public PluginProvider(ProviderDelegate plugin) {
            this.plugin = plugin;
        }

        @Override
        public <T> T applyFunction(int functionId, PluginValueSet input, Class<T> outputCallback) {
            // Stays null for ids that return nothing, so injectContext, init, unknown ids, and
            // insert, getType or query with a null delegate all return null.
            T val = null;
            switch (functionId) {
                case -7999900:
                    // The Context is read under key -7999920, and this call returns null.
                    injectContext(input.objectValue(-7999920, Context.class));
                    break;
                case -7999902:
                    init();
                    break;
                case -7999901:
                    // Unchecked cast: the caller must expect a String here, and likewise an
                    // Integer for update and delete, a Uri for insert, a String for getType and a
                    // Cursor for query.
                    return (T) getTableName();
                case -7999907:
                    if (plugin != null) {
                        // Argument keys are shared across cases: -7999921 is the Uri, -7999923 the
                        // selection, -7999924 the selection arguments and -7999925 the sort order.
                        // -7999922 holds the ContentValues here and in insert, but the projection
                        // in query.
                        return (T) Integer.valueOf(
                                update(
                                        input.objectValue(-7999921, Uri.class),
                                        input.objectValue(-7999922, ContentValues.class),
                                        input.stringValue(-7999923, null),
                                        input.objectValue(-7999924, String[].class)
                                )
                        );
                    }
                    // With no delegate, update and delete report 0 rows as an Integer rather than
                    // returning null.
                    return (T) Integer.valueOf(0);
                case -7999906:
                    if (plugin != null) {
                        return (T) Integer.valueOf(
                                delete(
                                        input.objectValue(-7999921, Uri.class),
                                        input.stringValue(-7999923, null),
                                        input.objectValue(-7999924, String[].class)
                                )
                        );
                    }
                    return (T) Integer.valueOf(0);
                case -7999905:
                    if (plugin != null) {
                        return (T) insert(
                                input.objectValue(-7999921, Uri.class),
                                input.objectValue(-7999922, ContentValues.class)
                        );
                    }
                    break;
                case -7999903:
                    if (plugin != null) {
                        return (T) getType(
                                input.objectValue(-7999921, Uri.class)
                        );
                    }
                    break;
                case -7999904:
                    if (plugin != null) {
                        return (T) query(
                                input.objectValue(-7999921, Uri.class),
                                input.objectValue(-7999922, String[].class),
                                input.stringValue(-7999923, null),
                                input.objectValue(-7999924, String[].class),
                                input.stringValue(-7999925, null)
                        );
                    }
                    break;
                default:
                    break;
            }
            return val;
        }

        @Override
        public void injectContext(Context context) {
            if (plugin != null) {
                plugin.injectContext(context);
            }
        }

        @Override
        public void init() {
            if (plugin != null) {
                plugin.init();
            }
        }

        @Override
        public String getTableName() {
            return plugin != null ? plugin.getTableName() : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return plugin != null ? plugin.query(uri, projection, selection, selectionArgs, sortOrder) : null;
        }

        @Override
        public String getType(Uri uri) {
            return plugin != null ? plugin.getType(uri) : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return plugin != null ? plugin.insert(uri, values) : null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return plugin != null ? plugin.delete(uri, selection, selectionArgs) : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return plugin != null ? plugin.update(uri, values, selection, selectionArgs) : 0;
        }
    }

    /**
     * 插件版内核的provider
     */
    public interface ProviderDelegate {

        /**
         * These methods mirror the provider operations query, getType, insert, delete and update,
         * plus setup through injectContext and init; both proxies forward each of them to the
         * method of the same name here.
         */
        void injectContext(Context context);

        void init();

        String getTableName();

        Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

        String getType(Uri uri);

        Uri insert(Uri uri, ContentValues values);

        int delete(Uri uri, String selection, String[] selectionArgs);

        int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
    }
}
