/*
 * Holds a fixed list of fifteen decoded strings, filled once in the static initializer, and fd
 * tells whether a given URL equals one of them. Nothing here changes the list after class
 * initialization.
 */
package com.kwad.sdk.core.webview.b.c;

import app.runtime.codec.strings.decode.StringDecoder;

import com.strings.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;

public final class c {
    private static final List<String> aKZ = new ArrayList<>();

    static {
        aKZ.add(StringDecoder.decode(new byte[]{}, 238));
        aKZ.add(StringDecoder.decode(new byte[]{}, 201));
        aKZ.add(StringDecoder.decode(new byte[]{}, 161));
        aKZ.add(StringDecoder.decode(new byte[]{}, 106));
        aKZ.add(StringDecoder.decode(new byte[]{}, 232));
        aKZ.add(TextDecoder.decode(new byte[]{}, 37));
        aKZ.add(TextDecoder.decode(new byte[]{}, 94));
        aKZ.add(StringDecoder.decode(new byte[]{}, 114));
        aKZ.add(StringDecoder.decode(new byte[]{}, 153));
        aKZ.add(StringDecoder.decode(new byte[]{}, 220));
        aKZ.add(StringDecoder.decode(new byte[]{}, 85));
        aKZ.add(TextDecoder.decode(new byte[]{}, 134));
        aKZ.add(TextDecoder.decode(new byte[]{}, 182));
        aKZ.add(StringDecoder.decode(new byte[]{}, 92));
        aKZ.add(TextDecoder.decode(new byte[]{}, 237));
    }

    public static boolean fd(String url) {
        // List.contains compares each entry with equals, so matching is exact and case-sensitive,
        // and a null url matches only if an entry is null.
        return aKZ.contains(url);
    }
}
