// Stand-in for the SDK class com.kwad.components.core.page.navigation.PageNavigator, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.page.navigation;

public class PageNavigator {
    public PageNavigator() {
    }
    public void close() { }
}
