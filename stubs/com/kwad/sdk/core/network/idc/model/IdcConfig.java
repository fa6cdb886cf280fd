// Stand-in for the SDK class com.kwad.sdk.core.network.idc.model.IdcConfig, which the first commit lacks: the IDC host config model; only the members its callers use.
package com.kwad.sdk.core.network.idc.model;

public class IdcConfig {
}
