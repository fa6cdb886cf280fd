// Stand-in for the SDK class com.kwad.sdk.core.network.idc.model.IdcConfig, which this repository lacks: the IDC host config model; only the members its callers use.
package com.kwad.sdk.core.network.idc.model;

public class IdcConfig {
}
