// Stand-in for the SDK interface com.kwad.library.themewrapper.ThemeWrapperDelegate, which this repository lacks: a context that wraps another.
package com.kwad.library.themewrapper;

public interface ThemeWrapperDelegate {
    android.content.Context getDelegatedContext();
}
