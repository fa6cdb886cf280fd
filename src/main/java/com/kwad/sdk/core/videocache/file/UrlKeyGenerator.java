/*
 * Turns a URL into a cache key. normalizeUrl first removes two query parameters from URLs whose
 * scheme prefix and host suffix match. The normalized URL is then hashed, and when getExtension
 * finds a short file extension, a helper joins that extension onto the hash. Because those
 * parameters are dropped, URLs that differ only in them share one key.
 */
package com.kwad.sdk.core.videocache.file;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.utils.HashUtils;
import com.ooo.ooOo.O.OO;

import java.util.HashMap;
import java.util.Set;

public final class UrlKeyGenerator implements CacheKeyGenerator {

    /**
     * 对匹配的域名去掉其中两个查询参数，其余 url 原样返回
     **/
    private static String normalizeUrl(String url) {
        if (url.startsWith(OO.ooO0O0OO(new byte[]{}, 139)) || url.startsWith(OO.ooO0O0OO(new byte[]{}, 190))) {
            Uri uri = Uri.parse(url);
            if (uri.getHost() != null && uri.getHost().endsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 34))) {
                Uri.Builder builder = uri.buildUpon();
                // The values are copied out before clearQuery empties the builder's query; each
                // name keeps only the first value that getQueryParameter returns, so a repeated
                // parameter collapses to a single one.
                HashMap<String, String> kvs = new HashMap<>();
                if (uri.isHierarchical()) {
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    for (String name : queryParameterNames) {
                        kvs.put(name, uri.getQueryParameter(name));
                    }
                    builder.clearQuery();
                    for (String name : queryParameterNames) {
                        // Only these two names are skipped; every other parameter is appended back
                        // in the order getQueryParameterNames returns them.
                        if (OO.ooO0O0OO(new byte[]{}, 74).equals(name) || OO.ooO0O0OO(new byte[]{}, 177).equals(name)) {
                            continue;
                        }
                        if (name == null) {
                            continue;
                        }
                        builder.appendQueryParameter(name, kvs.get(name));
                    }
                }
                // For a non-hierarchical URI the query is left alone, and the builder reproduces
                // the URL unchanged.
                return builder.toString();
            }
        }
        return url;
    }

    private static String getExtension(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // A suffix counts as an extension only when the last dot comes after the last slash and at
        // most four characters follow it: "x/a.mp4" (dot 3, length 7, 9 > 7) gives "mp4", but
        // "x/a.mpeg4" (9 > 9 fails) gives "".
        extension = (dotIndex != -1) && (dotIndex > slashIndex) && (dotIndex + 2 + 4 > url.length()) ? url.substring(dotIndex + 1, url.length()) : "";
        return extension;
    }

    @Override
    public final String generate(String url) {
        url = normalizeUrl(url);
        String extension = getExtension(url);
        // The hash is taken over the normalized URL, so both the hash and the extension check see
        // the URL with its parameters removed.
        String cacheKey = HashUtils.hash(url);
        if (TextUtils.isEmpty(extension)) {
            return cacheKey;
        }
        StringBuilder builder = OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.o0o0O00o(cacheKey);
        return OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oo0O0ooo(new byte[]{}, 136, builder, extension);
    }
}
