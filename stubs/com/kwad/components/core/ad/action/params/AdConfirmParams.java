// Stand-in for the SDK class com.kwad.components.core.ad.action.params.AdConfirmParams, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.ad.action.params;

public class AdConfirmParams {
    public AdConfirmParams() {
    }
}
