/*
 * Builds an authority string by joining a package name with fixed text, starting from a default
 * package name. The static fields are shared by all callers.
 */
package com.bytedance.sdk.component.ei.database;

import app.codec.builder.core.BuilderDecoder;
import app.codec.text.core.impl.StringDecoder;

import com.bytedance.sdk.component.eventlog.api.CacheHost;

public class UriAuthority {
    private static String packageName = StringDecoder.decode(new byte[]{}, 157);
    private static String authority = BuilderDecoder.appendAndBuild(new byte[]{}, 214, new StringBuilder(StringDecoder.decode(new byte[]{}, 226)).append(packageName));

    public static String getAuthority(CacheHost host) {
        // With a context present, both fields are rebuilt from the real package name. Without one,
        // the last computed value, possibly the default, is returned.
        if (host.getContext() != null) {
            packageName = host.getContext().getPackageName();
            authority = BuilderDecoder.appendAndFinish(new byte[]{}, 2, new StringBuilder(StringDecoder.decode(new byte[]{}, 153)).append(packageName));
        }
        return authority;
    }
}
