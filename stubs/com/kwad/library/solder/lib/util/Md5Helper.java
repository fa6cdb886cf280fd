// Stand-in for the SDK class com.kwad.library.solder.lib.util.Md5Helper, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.util;

public class Md5Helper {
    public Md5Helper() {
    }
    public static java.lang.String getMD5(java.lang.String p0) { return null; }
}
