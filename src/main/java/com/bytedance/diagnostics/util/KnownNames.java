/*
 * Holds a fixed set of names built from decoded strings, filled once by the static initializer
 * when the class is first loaded. Thirty-three values are added from two decoders. Because a
 * HashSet drops duplicates, the set can hold fewer entries if any two decoded values are equal. No
 * method in the class removes or adds entries after loading.
 */
package com.bytedance.diagnostics.util;

import app.text.codec.extra.strings.SecondaryStringDecoder;

import com.text.codec.main.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public final class KnownNames {
    /**
     * A plain HashSet with no synchronization. Only the static initializer writes to it, and class
     * loading finishes that before any caller can see the set.
     */
    private static final Set<String> blockedNames = new HashSet<>();

    static {
        blockedNames.add(StringDecoder.decode(new byte[]{}, 212));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 221));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 204));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 41));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 143));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 135));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 191));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 116));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 157));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 41));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 126));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 9));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 179));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 12));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 143));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 161));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 35));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 124));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 208));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 96));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 164));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 210));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 93));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 2));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 147));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 195));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 117));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 249));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 148));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 141));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 171));
        blockedNames.add(SecondaryStringDecoder.decode(new byte[]{}, 215));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 184));
    }

    /**
     * Returns the live set itself, not a copy. A caller that adds or removes entries changes the
     * set for every other caller, and concurrent changes are not guarded.
     */
    public static Set<String> getBlockedNames() {
        return blockedNames;
    }
}
