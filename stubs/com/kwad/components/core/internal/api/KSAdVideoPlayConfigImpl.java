// Stand-in for the SDK class com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public KSAdVideoPlayConfigImpl() {
    }
    public boolean getDataFlowAutoStartValue() { return false; }
    public boolean getVideoAutoPlayType() { return false; }
    public boolean isDataFlowAutoStart() { return false; }
}
