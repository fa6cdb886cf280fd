// Stand-in for the SDK class com.kwad.components.ad.reward.page.BackPressHandleResult, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.page;

public class BackPressHandleResult {
    public static com.kwad.components.ad.reward.page.BackPressHandleResult NOT_HANDLED;
    public BackPressHandleResult() {
    }
}
