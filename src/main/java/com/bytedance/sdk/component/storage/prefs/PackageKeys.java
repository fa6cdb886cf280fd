/*
 * Keeps a package name and a key made by appending that name to a decoded prefix. Both fields
 * start from decoded constants. The static initializer then calls refreshPackageName, which
 * rebuilds both from the real package name once ProviderStore can supply a Context.
 */
package com.bytedance.sdk.component.storage.prefs;

import guard.strings.codec.keyed.decoder.StringDecoder;

import android.content.Context;

public class PackageKeys {
    public static String packageName = StringDecoder.decode(new byte[]{}, 34);
    public static String packageKey;

    static {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 252)).append(packageName);
        packageKey = guard.strings.builder.keyed.BuilderDecoder.decodeInto(new byte[]{}, 238, builder);
        // Without a Context this call changes nothing, so the constant-based values stay until
        // refreshPackageName is called again after a Context exists.
        refreshPackageName();
    }

    public static void refreshPackageName() {
        Context context = ProviderStore.getContext();
        if (context != null) {
            packageName = context.getPackageName();
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 183)).append(packageName);
            packageKey = guard.strings.builder.keyed.BuilderDecoder.decodeInto(new byte[]{}, 32, builder);
        }
    }
}
