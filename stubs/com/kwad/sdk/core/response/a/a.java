// Stand-in for the SDK class com.kwad.sdk.core.response.a.a, which this repository lacks: the base of the SDK's JSON models.
package com.kwad.sdk.core.response.a;

public class a implements com.kwad.sdk.core.JsonModel {
}
