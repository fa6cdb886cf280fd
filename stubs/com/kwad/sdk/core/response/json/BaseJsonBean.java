// Stand-in for the SDK class com.kwad.sdk.core.response.json.BaseJsonBean, which this repository lacks: the base of the SDK's JSON beans; only the members its callers use.
package com.kwad.sdk.core.response.json;

public class BaseJsonBean extends BaseJsonModel {
}
