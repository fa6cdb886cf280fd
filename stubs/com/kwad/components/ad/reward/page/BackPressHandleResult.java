// Stand-in for the SDK type com.kwad.components.ad.reward.page.BackPressHandleResult, which this repository lacks: whether a back press was handled by the page.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED,
    NOT_HANDLED
}
