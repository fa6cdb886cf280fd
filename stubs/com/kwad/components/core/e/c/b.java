// Stand-in for the SDK type com.kwad.components.core.e.c.b, which this repository lacks: whether the slide-confirm dialog is showing (it isn't in this repository, so never).
package com.kwad.components.core.e.c;

public final class b {
    public static boolean ol() {
        return false;
    }
}
