// Stand-in for the SDK class com.kwad.library.themewrapper.ThemeWrapperDelegate, which the first commit lacks: only the members its callers use.
package com.kwad.library.themewrapper;

public class ThemeWrapperDelegate {
    public ThemeWrapperDelegate() {
    }
    public com.kwad.sdk.context.DelegatedContext getDelegatedContext() { return null; }
}
