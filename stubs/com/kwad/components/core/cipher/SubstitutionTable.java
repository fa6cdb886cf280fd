// Stand-in for the SDK class com.kwad.components.core.cipher.SubstitutionTable, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.cipher;

public class SubstitutionTable {
    public static int[] TABLE;
    public SubstitutionTable() {
    }
}
