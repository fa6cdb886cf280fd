// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.theme.ThemeListener, which this repository lacks: its callers only register it.
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeListener {
}
