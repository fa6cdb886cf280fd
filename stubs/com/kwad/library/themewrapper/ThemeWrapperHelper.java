// Stand-in for the SDK class com.kwad.library.themewrapper.ThemeWrapperHelper, which the first commit lacks: only the members its callers use.
package com.kwad.library.themewrapper;

public class ThemeWrapperHelper {
    public ThemeWrapperHelper() {
    }
    public static android.content.res.Resources.Theme createTheme(android.content.res.Resources.Theme p0, android.content.res.Resources.Theme p1, int p2, java.lang.String p3) { return null; }
    public static android.content.Context wrapApplicationContext(android.content.Context p0, java.lang.String p1) { return null; }
    public static java.lang.ClassLoader wrapClassLoader(java.lang.ClassLoader p0, java.lang.String p1) { return null; }
    public static android.content.res.Resources wrapResources(android.content.res.Resources p0, java.lang.String p1) { return null; }
}
