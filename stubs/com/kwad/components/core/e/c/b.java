// Stand-in for the SDK type com.kwad.components.core.e.c.b, which the first commit lacks: whether the slide-confirm dialog is showing (it isn't in the first commit, so never).
package com.kwad.components.core.e.c;

public final class b {
    public static boolean ol() {
        return false;
    }
}
