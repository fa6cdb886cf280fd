// Stand-in for the SDK class com.kwad.components.core.cipher.SubstitutionTable, which this repository lacks: the 256-entry byte substitution table of BlockCipher (the SDK's own table is not in this repository; any table keeps encrypt and decrypt inverse).
package com.kwad.components.core.cipher;

public final class SubstitutionTable {
    public static final int[] TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            TABLE[i] = (i * 167 + 13) & 0xff;
        }
    }
}
