// Stand-in for the SDK class com.kwad.sdk.core.network.idc.IdcManager, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    public IdcManager() {
    }
    public static java.lang.String getInstance() { return null; }
}
