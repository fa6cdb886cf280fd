// Stand-in for the SDK interface com.kwad.components.core.page.navigation.PageNavigator, which this repository lacks: closes a page.
package com.kwad.components.core.page.navigation;

public interface PageNavigator {
    void close();
}
