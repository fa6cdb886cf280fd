// Stand-in for the SDK enum com.kwad.sdk.core.local.LocalWriteResult, which this repository lacks: how a local file write ended.
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS, FAIL, NO_DATA
}
