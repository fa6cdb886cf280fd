// Stand-in for the SDK class com.kwad.sdk.core.response.model.BaseResultData, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class BaseResultData {
    public java.lang.String errorMsg;
    public int result;
    public BaseResultData() {
    }
}
